/*
 * Converts RecentQuoteVehicle to and from a JSON object with three string fields: registration,
 * make and model. fromJson scans the object once, storing each recognised field in a nullable
 * local and skipping any others. After endObject it requires all three fields. toJson always
 * writes the three names in the same order. One string adapter from the supplied Moshi handles
 * every field.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentQuoteVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentQuoteVehicle>() {
    /**
     * Positions 0, 1 and 2 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("registration", "make", "model")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "registration")

    override fun fromJson(reader: JsonReader): RecentQuoteVehicle {
        var registration: String? = null
        var make: String? = null
        var model: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field present with a JSON null throws unexpectedNull, which is a different
                // error from the missing-field error thrown below.
                0 -> registration = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("registration", "registration",
                            reader)
                1 -> make = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("make", "make", reader)
                2 -> model = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("model", "model", reader)
                -1 -> { // Unknown name, skip it.
                    // An unrecognised key is consumed together with its value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"registration":"r","make":"m"} ends with model still null, so missingProperty
        // throws for model; a repeated key keeps its last value.
        return RecentQuoteVehicle(
            registration ?: throw Util.missingProperty("registration",
                "registration", reader),
            make ?: throw Util.missingProperty("make", "make", reader),
            model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecentQuoteVehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registration")
        stringAdapter.toJson(writer, value_.registration)
        writer.name("make")
        stringAdapter.toJson(writer, value_.make)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RecentQuoteVehicle").append(')')
    }
}
