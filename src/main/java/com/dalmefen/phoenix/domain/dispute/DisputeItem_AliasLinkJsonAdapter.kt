/*
 * Converts DisputeItem.AliasLink to and from a JSON object whose only required field is the string
 * aliasId. Reading tolerates extra fields by skipping them but rejects a null or missing aliasId;
 * writing emits exactly that one field.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DisputeItem_AliasLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.AliasLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aliasId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "aliasId")

    public override fun fromJson(reader: JsonReader): DisputeItem.AliasLink {
        var aliasId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"aliasId": null} this throws; for {} the loop ends with aliasId still
                    // null, and missingProperty throws below.
                    aliasId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliasId",
                            "aliasId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the item is built, so the reader is left just past the closing
        // brace for the caller.
        reader.endObject()
        return DisputeItem.AliasLink(
                aliasId = aliasId ?: throw Util.missingProperty("aliasId", "aliasId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DisputeItem.AliasLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aliasId")
        stringAdapter.toJson(writer, value_.aliasId)
        writer.endObject()
    }

    /**
     * 43 matches the length of the result.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("DisputeItem.AliasLink").append(')')
        }
}
