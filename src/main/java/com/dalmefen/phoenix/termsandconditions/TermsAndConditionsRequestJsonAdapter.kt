/*
 * Converts TermsAndConditionsRequest to and from a JSON object holding one integer,
 * versionOfTermsAccepted. Unknown keys are skipped along with their values. The field is required:
 * fromJson fails on a JSON null while looping, and fails on a missing key only after the whole
 * object has been consumed.
 */
package com.dalmefen.phoenix.termsandconditions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TermsAndConditionsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsAndConditionsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("versionOfTermsAccepted")
    private val versionOfTermsAcceptedAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "versionOfTermsAccepted")

    override fun fromJson(reader: JsonReader): TermsAndConditionsRequest {
        reader.beginObject()
        // The Int is nullable so that "not seen" can be told apart from any value read, including
        // 0.
        var versionOfTermsAccepted: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last non-null value wins, and a null at any occurrence
                // throws at once.
                0 -> versionOfTermsAccepted = versionOfTermsAcceptedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("versionOfTermsAccepted",
                            "versionOfTermsAccepted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a missing key is reported after all the other keys
        // have been read.
        return TermsAndConditionsRequest(
                versionOfTermsAccepted = versionOfTermsAccepted ?:
                throw Util.missingProperty("versionOfTermsAccepted", "versionOfTermsAccepted",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsAndConditionsRequest?) {
        // A null value is refused, and callers needing null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionOfTermsAccepted")
        versionOfTermsAcceptedAdapter.toJson(writer, value_.versionOfTermsAccepted)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TermsAndConditionsRequest").append(')')
    }
}
