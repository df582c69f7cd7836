/*
 * Wraps Klaxon to parse JSON strings into typed objects or a ParsedJsonObject, and to serialize
 * values back to strings. Each failure it catches becomes a JsonParseException naming the target
 * class; that exception is logged through errorLoggingProvider and rethrown. The logger is touched
 * only on that failure path. If it is unset when a parse fails, an
 * UninitializedPropertyAccessException is thrown instead.
 */
package com.dalmefen.phoenix.domain

import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import java.io.StringReader
import app.logging.ErrorLogger

object JsonParser {
    lateinit var errorLoggingProvider: ErrorLogger

    /**
     * Inline with reified T so the target class name is available for the exception. The result is
     * nullable because Klaxon's parse may yield null.
     */
    inline fun <reified T> fromJson(json: String): T? {
        return try {
            Klaxon().parse<T>(json)
        } catch (e: KlaxonException) {
            val exception = JsonParseException(T::class.java.name)
            errorLoggingProvider.logError(exception)
            throw exception
        }
    }

    /**
     * Returns null when obj(key) yields nothing. A ClassCastException from the lookup or the parse
     * is reported like a Klaxon failure.
     */
    inline fun <reified T> fromNestedJson(json: String, key: String): T? {
        return try {
            // The nested object is serialized back to a string and parsed again as T.
            Klaxon().parseJsonObject(StringReader(json)).obj(key)?.let { jsonObject ->
                Klaxon().parse<T>(jsonObject.toJsonString())
            }
        } catch (e: KlaxonException) {
            val exception = JsonParseException(T::class.java.name)
            errorLoggingProvider.logError(exception)
            throw exception
        } catch (e: ClassCastException) {
            val exception = JsonParseException(T::class.java.name)
            errorLoggingProvider.logError(exception)
            throw exception
        }
    }

    fun toJsonObject(json: String): ParsedJsonObject {
        return try {
            ParsedJsonObject(Klaxon().parseJsonObject(StringReader(json)))
        } catch (e: KlaxonException) {
            val exception = JsonParseException(ParsedJsonObject::class.java.name)
            errorLoggingProvider.logError(exception)
            throw exception
        }
    }

    /**
     * Has no catch: serialization errors propagate unlogged.
     */
    fun toJsonString(value: Any): String = Klaxon().toJsonString(value)
}
