/*
 * Maps DisputeItem.DebtRelief to and from a JSON object whose only required member is the string
 * insolvencyOrderId. Parsing holds the value in a nullable local while the members stream past,
 * and checks that it was set only after endObject. Writing emits exactly that one member between
 * beginObject and endObject.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.DebtRelief]
 *
 * @see "insolvencyOrderId" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_DebtReliefJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.DebtRelief>() {
  private val options: JsonReader.Options = JsonReader.Options.of("insolvencyOrderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "insolvencyOrderId")

  /**
   * 21 prefix characters, 22 for "DisputeItem.DebtRelief" and 1 for the closing parenthesis give
   * 44, the exact length, so the builder never grows.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DisputeItem.DebtRelief").append(')') }


  override fun fromJson(reader: JsonReader): DisputeItem.DebtRelief {
    var insolvencyOrderId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> insolvencyOrderId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("insolvencyOrderId", "insolvencyOrderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both skips are needed. Without skipName
          // the loop would keep meeting the same name, and without skipValue the next selectName
          // would land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DisputeItem.DebtRelief(
        insolvencyOrderId = insolvencyOrderId ?: throw Util.missingProperty("insolvencyOrderId",
            "insolvencyOrderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeItem.DebtRelief?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("insolvencyOrderId")
    stringAdapter.toJson(writer, value_.insolvencyOrderId)
    writer.endObject()
  }
}
