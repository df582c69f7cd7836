/*
 * Converts MfaOtpApiErrorListItem to and from a JSON object with one key, handing the nested value
 * to the adapter Moshi returns for MfaOtpApiErrorListContents. Unknown keys are skipped. The error
 * key must be present and must not be null.
 */
package com.dalmefen.phoenix.elleza.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaOtpApiErrorListItemJsonAdapter(moshi: Moshi) : JsonAdapter<MfaOtpApiErrorListItem>() {
    /**
     * With a single option, selectName returns 0 for error and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("error"))

    private val contentsAdapter: JsonAdapter<MfaOtpApiErrorListContents> = moshi.adapter(MfaOtpApiErrorListContents::class.java, emptySet(),
            "error")

    /**
     * The capacity is 44: 21 for the prefix, 22 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MfaOtpApiErrorListItem").append(')') }

    override fun fromJson(reader: JsonReader): MfaOtpApiErrorListItem {
        var error: MfaOtpApiErrorListContents? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The nested adapter reads the whole inner object, which leaves the reader at the next
            // outer key.
            when (reader.selectName(options)) {
                0 -> error = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input such as {} or {"other":1} reaches this point with error still null, and it
        // fails.
        return MfaOtpApiErrorListItem(
                error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MfaOtpApiErrorListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        contentsAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
