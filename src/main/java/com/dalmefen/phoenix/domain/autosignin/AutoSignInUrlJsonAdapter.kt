/*
 * Converts a JSON object with a single redirectPath string to and from AutoSignInUrl through
 * Moshi. fromJson keeps the path in a local variable while it scans the keys and drops unknown
 * keys together with their values. It throws if the path is null or absent once the object ends.
 * toJson writes only that one field.
 */
package com.dalmefen.phoenix.domain.autosignin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoSignInUrlJsonAdapter(moshi: Moshi) : JsonAdapter<AutoSignInUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("redirectPath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "redirectPath")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AutoSignInUrl").append(')') }

    override fun fromJson(reader: JsonReader): AutoSignInUrl {
        reader.beginObject()
        var path: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate redirectPath keys are not rejected, so the last value read replaces
                // any earlier ones.
                0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "redirectPath", "redirectPath", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other":1} the loop skips the only key, so path stays null and missingProperty is
        // thrown.
        return AutoSignInUrl(
            path ?: throw Util.missingProperty("redirectPath", "redirectPath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoSignInUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectPath")
        stringAdapter.toJson(writer, value_.redirectPath)
        writer.endObject()
    }
}
