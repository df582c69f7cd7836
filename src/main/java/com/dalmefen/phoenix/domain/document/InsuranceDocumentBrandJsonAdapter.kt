/*
 * Converts InsuranceDocumentBrand to and from a JSON object with three required string members:
 * logo, name and phoneNumber. fromJson loops over the object's members and sends each known name,
 * by its index in the options table, to the shared String adapter. It skips any other name and
 * builds the brand only once the object is closed. toJson writes the three members in a fixed
 * order through the same adapter.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InsuranceDocumentBrandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceDocumentBrand>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * depend on that order. Reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("logo", "name", "phoneNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logo"
        )

    override fun fromJson(reader: JsonReader): InsuranceDocumentBrand {
        var logo: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> logo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped; for example, an extra "email" member is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing member is checked separately: for {"logo":"a","name":"b"} the phoneNumber
        // check throws.
        return InsuranceDocumentBrand(
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty(
                "phoneNumber", "phoneNumber",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceDocumentBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceDocumentBrand)"
}
