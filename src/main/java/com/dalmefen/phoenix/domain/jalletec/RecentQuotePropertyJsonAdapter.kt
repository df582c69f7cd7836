/*
 * Converts RecentQuoteProperty to and from a JSON object with the string fields
 * "shortAddressDescription" and "postcode". fromJson stores each field in a nullable local while
 * matching names against the prepared options. It builds the object after endObject and throws if
 * either field is absent. toJson writes both fields in a fixed order. One string adapter from the
 * supplied Moshi serves both fields.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentQuotePropertyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentQuoteProperty>() {
    /**
     * Option positions match the when branches below: 0 for the description, 1 for the postcode.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("shortAddressDescription", "postcode")

    /**
     * Shared by both fields; the name passed only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "shortAddressDescription")

    override fun fromJson(reader: JsonReader): RecentQuoteProperty {
        var shortAddressDescription: String? = null
        var postcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once rather than being treated as missing.
                0 -> shortAddressDescription = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortAddressDescription", "shortAddressDescription",
                            reader)
                1 -> postcode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postcode", "postcode", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"postcode":"x"} reaches here with the description still null, so
        // missingProperty throws naming shortAddressDescription.
        return RecentQuoteProperty(
            shortAddressDescription ?: throw Util.missingProperty("shortAddressDescription",
                "shortAddressDescription", reader),
            postcode ?: throw Util.missingProperty("postcode", "postcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecentQuoteProperty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortAddressDescription")
        stringAdapter.toJson(writer, value_.shortAddressDescription)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RecentQuoteProperty").append(')')
    }
}
