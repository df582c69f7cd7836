/*
 * Maps Emissions to and from a JSON object with optional value and unit keys. Keys may arrive in
 * any order, and a missing or null field does not cause a failure. Output names both keys, with
 * value first.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Emissions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * The boxed Integer type is used so that the adapter Moshi returns accepts JSON null and
     * yields a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "unit"
    )

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(")
            append("Emissions")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Emissions {
        var value: Int? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped. A key that is absent or explicitly null leaves its
            // field null, so {"unit":"g/km"} gives Emissions(null, "g/km").
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = nullableIntAdapter.fromJson(reader)
                1 -> unit = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Emissions(
            value = value,
            unit = unit
        )
    }

    /**
     * The fields may be null, but the Emissions object passed in must not be.
     */
    override fun toJson(writer: JsonWriter, value_: Emissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
