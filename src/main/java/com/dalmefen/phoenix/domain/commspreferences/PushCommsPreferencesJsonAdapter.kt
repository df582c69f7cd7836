/*
 * Converts PushCommsPreferences to and from a JSON object with a single marketing key. fromJson
 * walks the object's names against options. It feeds the matching value through the nullable
 * Boolean adapter and skips every other name together with its value. toJson always writes the
 * key, even when the flag is null.
 */
package com.dalmefen.phoenix.domain.commspreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushCommsPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushCommsPreferences>() {

    private val options: JsonReader.Options = JsonReader.Options.of("marketing")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "marketing")

    override fun fromJson(reader: JsonReader): PushCommsPreferences {
        var marketing: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave marketing null, so the two cases cannot
                // be told apart after reading.
                0 -> marketing = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return PushCommsPreferences(marketing = marketing)
    }

    override fun toJson(writer: JsonWriter, value: PushCommsPreferences?) {
        // A null instance throws here, so callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("marketing")
        nullableBooleanAdapter.toJson(writer, value.marketing)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PushCommsPreferences").append(')') }
}
