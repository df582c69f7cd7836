/*
 * Converts DisputeItem.FinancialAccountInformation to and from a JSON object with three required
 * string members: accountId, memberPortId and accountHolderId. A single stringAdapter serves all
 * three, since each is a plain String with no qualifier annotations. fromJson collects each member
 * into its own nullable local, in whatever order the keys arrive. Only after the object closes
 * does it check all three, in the order accountId, memberPortId, accountHolderId, so the first
 * absent member in that order is the one reported. toJson writes the three members in that same
 * fixed order.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.FinancialAccountInformation]
 *
 * @see "accountId" Original Type: [String]
 * @see "memberPortId" Original Type: [String]
 * @see "accountHolderId" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_FinancialAccountInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.FinancialAccountInformation>() {
  /**
   * Positions in this list fix the indices selectName returns: 0 for accountId, 1 for memberPortId
   * and 2 for accountHolderId. The when branches below depend on that order, so reordering the
   * list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId",
      "memberPortId",
      "accountHolderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  /**
   * 21 prefix characters, 39 for "DisputeItem.FinancialAccountInformation" and 1 for the closing
   * parenthesis give 61, the exact length.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("DisputeItem.FinancialAccountInformation").append(')')
      }


  override fun fromJson(reader: JsonReader): DisputeItem.FinancialAccountInformation {
    var accountId: String? = null
    var memberPortId: String? = null
    var accountHolderId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("accountId", "accountId", reader)
        1 -> memberPortId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("memberPortId", "memberPortId", reader)
        2 -> accountHolderId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("accountHolderId", "accountHolderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DisputeItem.FinancialAccountInformation(
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        memberPortId = memberPortId ?: throw Util.missingProperty("memberPortId", "memberPortId",
            reader),
        accountHolderId = accountHolderId ?: throw Util.missingProperty("accountHolderId",
            "accountHolderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeItem.FinancialAccountInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("memberPortId")
    stringAdapter.toJson(writer, value_.memberPortId)
    writer.name("accountHolderId")
    stringAdapter.toJson(writer, value_.accountHolderId)
    writer.endObject()
  }
}
