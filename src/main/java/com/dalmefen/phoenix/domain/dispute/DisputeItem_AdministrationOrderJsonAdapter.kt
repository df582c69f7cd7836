/*
 * Converts DisputeItem.AdministrationOrder to and from a JSON object with one required string,
 * insolvencyOrderId, using Moshi's streaming reader and writer. Unrecognised names are skipped,
 * and the item is built only once the whole object has been read.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DisputeItem_AdministrationOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.AdministrationOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("insolvencyOrderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "insolvencyOrderId")

    public override fun fromJson(reader: JsonReader): DisputeItem.AdministrationOrder {
        var insolvencyOrderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for insolvencyOrderId and -1 for any other name; if the field
            // repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    insolvencyOrderId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("insolvencyOrderId", "insolvencyOrderId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown field's value, so the next hasNext sees the
                    // following name rather than a stray value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisputeItem.AdministrationOrder(
                insolvencyOrderId = insolvencyOrderId ?: throw Util.missingProperty("insolvencyOrderId", "insolvencyOrderId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DisputeItem.AdministrationOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insolvencyOrderId")
        stringAdapter.toJson(writer, value_.insolvencyOrderId)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the returned text: 21 for the prefix, 31 for the type name and 1
     * for the bracket.
     */
    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("DisputeItem.AdministrationOrder").append(')')
        }
}
