/*
 * Converts MfaOtpApiError to and from JSON. fromJson walks the object, matches each key against
 * the options table and keeps each value in a nullable local. It checks that all four fields are
 * present only after the object ends, so keys may come in any order. toJson writes the fields in a
 * fixed order.
 */
package com.dalmefen.phoenix.elleza.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MfaOtpApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<MfaOtpApiError>() {
    /**
     * Each name's index is its position in this array: timestamp is 0, httpStatus 1, errors 2 and
     * message 3. These indexes match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("timestamp",
            "httpStatus", "errors", "message"))

    /**
     * One String adapter serves timestamp, httpStatus and message. The trailing name is used only
     * in Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "timestamp")

    /**
     * A parameterized List type makes Moshi return a list adapter, which decodes each element with
     * the adapter it resolves for MfaOtpApiErrorListItem.
     */
    private val errorsAdapter: JsonAdapter<List<MfaOtpApiErrorListItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MfaOtpApiErrorListItem::class.java),
            emptySet(), "errors")

    /**
     * The capacity is exactly the output length: "GeneratedJsonAdapter(" is 21 characters,
     * "MfaOtpApiError" is 14 and ")" is 1, for 36 in all.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("MfaOtpApiError").append(')') }

    override fun fromJson(reader: JsonReader): MfaOtpApiError {
        var timestamp: String? = null
        var httpStatus: String? = null
        var errors: List<MfaOtpApiErrorListItem>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here as unexpectedNull. A key that is absent
                // altogether is reported after the loop instead.
                0 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                1 -> httpStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpStatus",
                        "httpStatus", reader)
                2 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                        "errors", reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, however deeply it is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an empty object {} fails on timestamp
        // first.
        return MfaOtpApiError(
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                httpStatus = httpStatus ?: throw Util.missingProperty("httpStatus", "httpStatus",
                        reader), errors =
                errors ?: throw Util.missingProperty("errors", "errors", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MfaOtpApiError?) {
        // A null value fails before any token is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("httpStatus")
        stringAdapter.toJson(writer, value_.httpStatus)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
