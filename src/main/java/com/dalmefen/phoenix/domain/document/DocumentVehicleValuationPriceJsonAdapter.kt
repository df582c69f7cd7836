/*
 * Converts DocumentVehicleValuationPrice to and from a JSON object with the keys title and value,
 * using Moshi's String and Int adapters for each field. fromJson accepts the keys in any order and
 * requires both of them, while toJson writes title and then value. Both directions refuse null
 * rather than encode it.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentVehicleValuationPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentVehicleValuationPrice>() {

    /**
     * The index order matters, because selectName returns 0 for title and 1 for value, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "value"
    )

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
            append("DocumentVehicleValuationPrice")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DocumentVehicleValuationPrice {
        var title: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values. A repeated key
            // overwrites the earlier one, so {"title":"A","title":"B","value":5} yields title B
            // and value 5.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so the elvis throws a
        // missing-property error instead of building a half-filled object.
        return DocumentVehicleValuationPrice(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentVehicleValuationPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
