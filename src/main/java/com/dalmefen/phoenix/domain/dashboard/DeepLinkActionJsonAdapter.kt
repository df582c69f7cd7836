/*
 * Converts a DeepLinkAction to and from JSON with Moshi. The object has a required destination
 * string and an optional parameters object. Parameters go through a nullable adapter, so either a
 * JSON null or a missing key gives a DeepLinkAction with null parameters, while destination must
 * be present and non-null. Unknown keys are skipped, and the result is built only after the whole
 * object has been read. toJson writes destination and then parameters, and it rejects a null
 * DeepLinkAction.
 */
package com.dalmefen.phoenix.domain.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeepLinkActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepLinkAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "parameters")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "destination")
    /**
     * This adapter is nullable, so a JSON null for parameters becomes null instead of raising an
     * error, unlike destination.
     */
    private val nullableDeepLinkParametersAdapter: JsonAdapter<DeepLinkParameters?> =
        moshi.adapter<DeepLinkParameters?>(DeepLinkParameters::class.java, emptySet(), "parameters")

    public override fun fromJson(reader: JsonReader): DeepLinkAction {
        var destination: String? = null
        var parameters: DeepLinkParameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> destination = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("destination", "destination", reader)
                // A later duplicate key or an explicit null replaces any earlier parameters value,
                // and a missing key leaves it null.
                1 -> parameters = nullableDeepLinkParametersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only destination is checked here; parameters passes through as null when it was absent.
        return DeepLinkAction(
            destination ?: throw Util.missingProperty("destination", "destination", reader),
            parameters
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeepLinkAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.name("parameters")
        nullableDeepLinkParametersAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeepLinkAction").append(')')
    }
}
