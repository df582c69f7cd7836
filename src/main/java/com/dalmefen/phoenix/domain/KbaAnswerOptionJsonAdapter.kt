/*
 * Moshi adapter reading and writing KbaAnswerOption as a JSON object with "key" and "text"
 * strings. fromJson accepts the fields in any order and ignores unknown ones. A missing field
 * becomes an empty string, but an explicit JSON null throws. toJson always writes both fields in
 * order.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KbaAnswerOptionJsonAdapter(moshi: Moshi) : JsonAdapter<KbaAnswerOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "text")
    /**
     * One String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(KbaAnswerOption)"

    override fun fromJson(reader: JsonReader): KbaAnswerOption {
        var key: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes follow the names in options: 0 is "key", 1 is "text".
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                else -> {
                    // Unknown keys and their values are consumed so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults are applied here, not through a constructor mask. For example, {"key":"a"}
        // yields KbaAnswerOption("a", "").
        return KbaAnswerOption(
            key ?: "",
            text ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: KbaAnswerOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
