/*
 * Converts DisputeItem.AddressLink to and from a JSON object holding two required strings,
 * addressLinkId and addressLinkAddress. fromJson walks the object's names, matching each against
 * options by index, and keeps the last value seen for each. After the object closes it builds the
 * item, throwing if either field never appeared. toJson writes both fields in that same order
 * through the one shared String adapter.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DisputeItem_AddressLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.AddressLink>() {
    /**
     * Index 0 is addressLinkId and index 1 is addressLinkAddress; the branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLinkId",
        "addressLinkAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressLinkId")

    public override fun fromJson(reader: JsonReader): DisputeItem.AddressLink {
        var addressLinkId: String? = null
        var addressLinkAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws unexpectedNull here, so an explicit null and an absent
                    // field raise different errors.
                    addressLinkId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("addressLinkId", "addressLinkId", reader)
                }
                1 -> {
                    addressLinkAddress = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("addressLinkAddress", "addressLinkAddress",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so for an empty object {} the error names addressLinkId.
        return DisputeItem.AddressLink(
                addressLinkId = addressLinkId ?: throw Util.missingProperty("addressLinkId",
                "addressLinkId", reader),
                addressLinkAddress = addressLinkAddress ?: throw
                        Util.missingProperty("addressLinkAddress", "addressLinkAddress", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DisputeItem.AddressLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLinkId")
        stringAdapter.toJson(writer, value_.addressLinkId)
        writer.name("addressLinkAddress")
        stringAdapter.toJson(writer, value_.addressLinkAddress)
        writer.endObject()
    }

    /**
     * The capacity 45 is exactly the length of "GeneratedJsonAdapter(DisputeItem.AddressLink)".
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DisputeItem.AddressLink").append(')')
        }
}
