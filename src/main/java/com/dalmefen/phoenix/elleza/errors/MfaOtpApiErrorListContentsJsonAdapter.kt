/*
 * Reads and writes MfaOtpApiErrorListContents as a JSON object with two fields. fromJson collects
 * message and code in any order into nullable locals and skips unknown keys, then requires both.
 * toJson emits message and then code.
 */
package com.dalmefen.phoenix.elleza.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaOtpApiErrorListContentsJsonAdapter(moshi: Moshi) : JsonAdapter<MfaOtpApiErrorListContents
        >() {
    // Index 0 is message and index 1 is code.
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("message", "code"))

    // Both string fields share this adapter.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MfaOtpApiErrorListContents").append(')') }

    override fun fromJson(reader: JsonReader): MfaOtpApiErrorListContents {
        var message: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code":"A1","message":"m","x":[1]}, branch 1 sets code, branch 0 sets message,
            // and x is skipped together with its array.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only message arrived, code fails here with missingProperty. An explicit null would
        // already have failed inside the loop.
        return MfaOtpApiErrorListContents(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MfaOtpApiErrorListContents?) {
        // A null value is refused before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
