/*
 * Converts KbaAnswer to and from a JSON object with the string fields questionkey and answerkey,
 * using one string adapter from the given Moshi instance for both fields. Reading matches each
 * name against a prepared options table, skips unknown fields, and throws if either field is null
 * or absent. Writing rejects a null answer instead of emitting JSON null.
 */
package com.dalmefen.phoenix.domain.kba

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KbaAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<KbaAnswer>() {
    /**
     * Index 0 is questionkey and index 1 is answerkey; selectName returns these positions, or -1
     * for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("questionkey", "answerkey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "questionkey")

    override fun fromJson(reader: JsonReader): KbaAnswer {
        reader.beginObject();
        var questionkey: String? = null;
        var answerkey: String? = null;

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionkey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionkey", "questionkey", reader)
                1 -> answerkey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("answerkey", "answerkey", reader)
                -1 -> {
                    // A result of -1 means an unknown name, so both the name and its value are
                    // consumed before the loop goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when the key never appeared; a repeated key just overwrites the earlier
        // value.
        if (questionkey == null) {
            throw Util.missingProperty("questionkey", "questionkey", reader)
        }
        if (answerkey == null) {
            throw Util.missingProperty("answerkey", "answerkey", reader)
        }
        return KbaAnswer(questionkey, answerkey)
    }

    override fun toJson(writer: JsonWriter, value_: KbaAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionkey")
        stringAdapter.toJson(writer, value_.questionkey)
        writer.name("answerkey")
        stringAdapter.toJson(writer, value_.answerkey)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("KbaAnswer").append(')')
        }
    }
}
