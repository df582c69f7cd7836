/*
 * Converts DisputeItem.AssociateLink to and from a JSON object with one required string,
 * associateId. fromJson reads every name until hasNext is false, keeping only associateId and
 * skipping the rest, then builds the item. toJson does the reverse, writing the field between its
 * begin and end object calls.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DisputeItem_AssociateLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.AssociateLink>() {
    /**
     * Holds the single expected name; selectName matches it exactly, so a differently cased key
     * such as "AssociateId" falls into the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("associateId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "associateId")

    public override fun fromJson(reader: JsonReader): DisputeItem.AssociateLink {
        var associateId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    associateId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("associateId", "associateId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisputeItem.AssociateLink(
                associateId = associateId ?: throw Util.missingProperty("associateId",
                        "associateId", reader)
        )
    }

    /**
     * A null value throws before anything is written, so this call never leaves a half-open object
     * in the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: DisputeItem.AssociateLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associateId")
        stringAdapter.toJson(writer, value_.associateId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("DisputeItem.AssociateLink").append(')')
        }
}
