/*
 * Converts DeepLinkParameters to and from JSON objects with Moshi's streaming reader and writer.
 * Three nullable adapters are built once from the supplied Moshi and handle the String, Int and
 * Boolean fields. fromJson matches each key against a fixed options table and fills local
 * variables before it builds the data class. toJson writes all twelve keys in the same order. The
 * adapter keeps no state between calls.
 */
package com.dalmefen.phoenix.domain.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeepLinkParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeepLinkParameters>() {
    /**
     * selectName returns a name's position in this list, so the order must match the branches in
     * fromJson; moving a name here without renumbering the when would fill the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "documentGroupId",
            "documentType",
            "enquiryId",
            "documentId",
            "currentThreshold",
            "url",
            "registration",
            "auth",
            "creditFileAlertId",
            "channelId",
            "component",
            "autoOnboard",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "documentGroupId")
    /**
     * javaObjectType gives the boxed Integer, so the adapter can return null; the Boolean adapter
     * below is built the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "currentThreshold")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "auth")

    override fun fromJson(reader: JsonReader): DeepLinkParameters {
        var documentGroupId: String? = null
        var documentType: String? = null
        var enquiryId: String? = null
        var documentId: String? = null
        var currentThreshold: Int? = null
        var url: String? = null
        var registration: String? = null
        var auth: Boolean? = null
        var creditFileAlertId: String? = null
        var channelId: String? = null
        var component: String? = null
        // Starts at false to match the constructor default, so a payload without autoOnboard still
        // yields false.
        var autoOnboard: Boolean? = false

        reader.beginObject()
        // When a key appears more than once, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> documentGroupId = nullableStringAdapter.fromJson(reader)
                1 -> documentType = nullableStringAdapter.fromJson(reader)
                2 -> enquiryId = nullableStringAdapter.fromJson(reader)
                3 -> documentId = nullableStringAdapter.fromJson(reader)
                4 -> currentThreshold = nullableIntAdapter.fromJson(reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                6 -> registration = nullableStringAdapter.fromJson(reader)
                7 -> auth = nullableBooleanAdapter.fromJson(reader)
                8 -> creditFileAlertId = nullableStringAdapter.fromJson(reader)
                9 -> channelId = nullableStringAdapter.fromJson(reader)
                10 -> component = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null replaces the false default, so {"autoOnboard":null} yields
                // autoOnboard = null.
                11 -> autoOnboard = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key not in options; skipping both the name and
                    // the value lets extra fields in the payload pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared keep their initial values.
        return DeepLinkParameters(
            documentGroupId = documentGroupId,
            documentType = documentType,
            enquiryId = enquiryId,
            documentId = documentId,
            currentThreshold = currentThreshold,
            url = url,
            registration = registration,
            auth = auth,
            creditFileAlertId = creditFileAlertId,
            channelId = channelId,
            component = component,
            autoOnboard = autoOnboard,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeepLinkParameters?,
    ) {
        // A null DeepLinkParameters cannot be written here; callers that need null support wrap
        // this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, null ones included; whether a null key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("documentGroupId")
        nullableStringAdapter.toJson(writer, value_.documentGroupId)
        writer.name("documentType")
        nullableStringAdapter.toJson(writer, value_.documentType)
        writer.name("enquiryId")
        nullableStringAdapter.toJson(writer, value_.enquiryId)
        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value_.documentId)
        writer.name("currentThreshold")
        nullableIntAdapter.toJson(writer, value_.currentThreshold)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("registration")
        nullableStringAdapter.toJson(writer, value_.registration)
        writer.name("auth")
        nullableBooleanAdapter.toJson(writer, value_.auth)
        writer.name("creditFileAlertId")
        nullableStringAdapter.toJson(writer, value_.creditFileAlertId)
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("component")
        nullableStringAdapter.toJson(writer, value_.component)
        writer.name("autoOnboard")
        nullableBooleanAdapter.toJson(writer, value_.autoOnboard)
        writer.endObject()
    }

    /**
     * The capacity of 40 is only a size hint for the builder; the result reads
     * GeneratedJsonAdapter(DeepLinkParameters).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeepLinkParameters").append(')')
    }
}
