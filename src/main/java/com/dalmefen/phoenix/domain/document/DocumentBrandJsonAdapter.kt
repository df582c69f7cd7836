/*
 * Converts DocumentBrand to and from a JSON object with three required string fields: logo, name
 * and phoneNumber. While reading, each key is matched against a prebuilt option list and its value
 * is decoded by one shared String adapter. The brand is built only after the object closes, and
 * only if all three fields were seen. Writing emits the three fields in a fixed order through the
 * same adapter.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentBrand>() {

    /**
     * The order here sets the index that selectName returns, so it must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "logo",
        "name",
        "phoneNumber"
    )

    /**
     * One String adapter serves all three fields; the "logo" argument only names the field for
     * Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "logo")

    override fun fromJson(reader: JsonReader): DocumentBrand {
        var logo: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, so a null value and a missing key
                // raise different errors.
                0 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "logo", "logo", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phoneNumber", "phoneNumber", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its value, so extra fields do not
                    // make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been read; if a key repeats, its last value wins.
        return DocumentBrand(
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                reader)
        )
    }

    /**
     * A null value is rejected here; wrapping this adapter with nullSafe() lets a null brand be
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DocumentBrand?) {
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

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DocumentBrand").append(')')
    }
}
