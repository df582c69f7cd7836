/*
 * Turns a JSON string into a MarketingResponse with Klaxon, first parsing the text into a JSON
 * object and then binding that object to the class. Any Klaxon failure becomes a
 * JsonParseException that names the target class; it is logged through JsonParser's error logging
 * provider and then thrown.
 */
package com.dalmefen.phoenix.domain.marketing

import com.beust.klaxon.KlaxonException
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.StringReader

object MarketingResponseParser {

    fun parse(marketingResponse: String): MarketingResponse {
        val parser = JsonParser
        try {
            val klaxon = Klaxon()
            val json = klaxon.parser(MarketingResponse::class).parse(StringReader(marketingResponse)) as JsonObject
            return klaxon.fromJsonObject(json, MarketingResponse::class.java, MarketingResponse::class) as MarketingResponse
        } catch (e: KlaxonException) {
            // Report the failing type to the error logger before rethrowing
            val exception = JsonParseException(MarketingResponse::class.java.name)
            parser.errorLoggingProvider.logError(exception)
            throw exception
        }
    }
}
