/*
 * Reads and writes DocumentActivityStatus as a JSON object with two keys: value, converted by the
 * Moshi adapter for Status, and the integer percentageComplete. Both keys are required. fromJson
 * fills locals while it scans the keys and skips unknown ones. It builds the object after
 * endObject and fails on any key it never saw. toJson writes value first and then
 * percentageComplete.
 */
package com.dalmefen.phoenix.domain.document

import com.dalmefen.phoenix.domain.status.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentActivityStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentActivityStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "percentageComplete")

    private val statusAdapter: JsonAdapter<Status>
            = moshi.adapter(Status::class.java, emptySet(), "value")

    /**
     * Requested with the primitive int class; any Int is accepted, since no range such as 0 to 100
     * is checked here.
     */
    private val intAdapter: JsonAdapter<Int>
            = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "percentageComplete")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): DocumentActivityStatus {
        var value: Status? = null
        var percentageComplete: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property value__ while naming the JSON key value.
                0 -> value = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                // A JSON null for percentageComplete is rejected here; an absent key is rejected
                // only after endObject.
                1 -> percentageComplete = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "percentageComplete", "percentageComplete", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentActivityStatus(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                percentageComplete = percentageComplete ?:
                        throw Util.missingProperty("percentageComplete",
                                "percentageComplete", reader)
        )
    }

    /**
     * Null input throws before anything is written, so the writer is left untouched.
     */
    override fun toJson(writer: JsonWriter, value: DocumentActivityStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        statusAdapter.toJson(writer, value.value)
        writer.name("percentageComplete")
        intAdapter.toJson(writer, value.percentageComplete)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for DocumentActivityStatus + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("DocumentActivityStatus").append(')') }
}
