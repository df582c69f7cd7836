/*
 * Converts TermsAndConditionsAccepted to and from a JSON object with a single key. fromJson skips
 * unknown names together with their values. It leaves consentId null when the key is missing or
 * holds JSON null, so reading never fails on this field. toJson writes the consentId name every
 * time.
 */
package com.dalmefen.phoenix.termsandconditions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class TermsAndConditionsAcceptedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsAndConditionsAccepted>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consentId")

    private val consentIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "consentId")

    override fun fromJson(reader: JsonReader): TermsAndConditionsAccepted {
        reader.beginObject()
        var consentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, the last value read wins.
                0 -> consentId = consentIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TermsAndConditionsAccepted(
                consentId = consentId
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsAndConditionsAccepted?) {
        // A null value is refused here, and wrapping the adapter with nullSafe() is the stated way
        // to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentId")
        consentIdAdapter.toJson(writer, value_.consentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TermsAndConditionsAccepted").append(')')
    }
}
