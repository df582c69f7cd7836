/*
 * Reads and writes TermsAndConditionsVersions as a JSON object with the keys currentTermsVersion,
 * versionOfTermsAccepted and consentId. fromJson stores each recognised key in a nullable local
 * and builds the result only after endObject, when it can tell which required integers never
 * appeared. toJson writes the three keys in a fixed order.
 */
package com.dalmefen.phoenix.termsandconditions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsAndConditionsVersionsJsonAdapter(moshi: Moshi) : JsonAdapter<TermsAndConditionsVersions>() {
    /**
     * The indexes here are what selectName returns below, so the key order must match the when
     * branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentTermsVersion",
            "versionOfTermsAccepted", "consentId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "currentTermsVersion")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "consentId")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TermsAndConditionsVersions {
        // Nullable locals let a key that never appeared be told apart from one that was read, and
        // a repeated key keeps its last value.
        var currentTermsVersion: Int? = null
        var versionOfTermsAccepted: Int? = null
        var consentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required integer fails here with unexpectedNull, while an
                    // absent key fails later with missingProperty.
                    currentTermsVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentTermsVersion",
                            "currentTermsVersion", reader)
                }

                1 -> {
                    versionOfTermsAccepted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionOfTermsAccepted",
                            "versionOfTermsAccepted", reader)
                }

                2 -> consentId = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value are skipped before the next pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TermsAndConditionsVersions(
                currentTermsVersion = currentTermsVersion ?: throw Util.missingProperty("currentTermsVersion",
                        "currentTermsVersion", reader),
                versionOfTermsAccepted = versionOfTermsAccepted ?: throw Util.missingProperty("versionOfTermsAccepted",
                        "versionOfTermsAccepted", reader),
                consentId = consentId
        )

    }

    override fun toJson(writer: JsonWriter, value_: TermsAndConditionsVersions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentTermsVersion")
        intAdapter.toJson(writer, value_.currentTermsVersion)
        writer.name("versionOfTermsAccepted")
        intAdapter.toJson(writer, value_.versionOfTermsAccepted)
        writer.name("consentId")
        stringAdapter.toJson(writer, value_.consentId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 is the exact length of the result: 21 characters of prefix, 26 of type
        // name and one closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("TermsAndConditionsVersions")
            append(')')
        }
    }
}
