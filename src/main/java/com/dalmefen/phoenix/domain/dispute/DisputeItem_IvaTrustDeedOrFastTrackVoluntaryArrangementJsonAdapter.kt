/*
 * Reads and writes DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement as a JSON object with a
 * single required string member, insolvencyOrderId. For example, {"insolvencyOrderId":"A1","x":5}
 * reads to a value holding "A1", with x skipped. By contrast, {} fails because the member is
 * absent, and {"insolvencyOrderId":null} fails as an unexpected null. toJson writes back only
 * insolvencyOrderId.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement]
 *
 * @see "insolvencyOrderId" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_IvaTrustDeedOrFastTrackVoluntaryArrangementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("insolvencyOrderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "insolvencyOrderId")

  /**
   * Capacity 77 is exact: 21 prefix characters, 55 for the qualified type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement").append(')') }


  override fun fromJson(reader: JsonReader):
      DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement {
    var insolvencyOrderId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> insolvencyOrderId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("insolvencyOrderId", "insolvencyOrderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement(
        insolvencyOrderId = insolvencyOrderId ?: throw Util.missingProperty("insolvencyOrderId",
            "insolvencyOrderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement?) {
    // A null value is rejected here. Callers that need JSON null must use the nullSafe() wrapper,
    // which handles null itself before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("insolvencyOrderId")
    stringAdapter.toJson(writer, value_.insolvencyOrderId)
    writer.endObject()
  }
}
