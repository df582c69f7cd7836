/*
 * Reads and writes HomeInsuranceDocumentBrand as a JSON object with brandLogo and name, using one
 * shared String adapter for both. Unknown keys are skipped, and both keys are required and must be
 * non-null.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeInsuranceDocumentBrandJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeInsuranceDocumentBrand>() {
    /**
     * Index 0 is brandLogo and 1 is name, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandLogo", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "brandLogo")

    override fun fromJson(reader: JsonReader): HomeInsuranceDocumentBrand {
        var brandLogo: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here; a missing key is reported only after the loop.
                0 -> brandLogo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("brandLogo", "brandLogo", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // Example: {"name":"x"} leaves brandLogo null, so missingProperty throws a
        // JsonDataException naming brandLogo.
        return HomeInsuranceDocumentBrand(
            brandLogo = brandLogo ?: throw Util.missingProperty("brandLogo", "brandLogo", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Accepts non-null values only; a nullable field needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HomeInsuranceDocumentBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("brandLogo")
        stringAdapter.toJson(writer, value_.brandLogo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact output length: 21 for the prefix, 26 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("HomeInsuranceDocumentBrand").append(')')
    }
}
