/*
 * Reads and writes a CreditScoreHistoryReasonForChange as a JSON object with two required string
 * fields, assetTitle and assetBody, through Moshi. fromJson walks the object's keys, matches each
 * one against a fixed options table and stores the value in a local variable. Once the object
 * closes, it builds the value and throws if either field never appeared. toJson rejects a null
 * value, then writes both fields in the same fixed order.
 */
package com.dalmefen.phoenix.domain.creditscorehistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditScoreHistoryReasonForChangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditScoreHistoryReasonForChange>() {
    /**
     * Order matters here: selectName returns 0 for assetTitle and 1 for assetBody, and the when
     * branches in fromJson depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetTitle", "assetBody")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "assetTitle")

    public override fun fromJson(reader: JsonReader): CreditScoreHistoryReasonForChange {
        var assetTitle: String? = null
        var assetBody: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right here, while a key that is absent is only
                // caught after endObject.
                0 -> assetTitle = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("assetTitle", "assetTitle", reader)
                1 -> assetBody = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("assetBody", "assetBody", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because the local variable is simply
        // overwritten.
        return CreditScoreHistoryReasonForChange(
            assetTitle ?: throw Util.missingProperty("assetTitle", "assetTitle", reader),
            assetBody ?: throw Util.missingProperty("assetBody", "assetBody", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreditScoreHistoryReasonForChange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetTitle")
        stringAdapter.toJson(writer, value_.assetTitle)
        writer.name("assetBody")
        stringAdapter.toJson(writer, value_.assetBody)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CreditScoreHistoryReasonForChange").append(')')
    }
}
