/*
 * Converts RedeemRewardBody to and from a JSON object in which all four keys are required.
 * fromJson gathers each known key into a nullable local, skips unknown keys, and builds the object
 * directly after the object ends. No parameter has a default, so no bit mask or reflective
 * constructor is needed. toJson writes the keys in the same order as the options list.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RedeemRewardBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemRewardBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "rewardId",
      "value",
      "channelId",
      "rewardType")
  /**
   * This adapter is used for both rewardId and rewardType. Because it is non-null, each branch
   * turns a JSON null into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rewardId")
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "channelId")

  override fun fromJson(reader: JsonReader): RedeemRewardBody {
    reader.beginObject()
    var rewardId: String? = null
    var value: BigDecimal? = null
    var channelId: Int? = null
    var rewardType: String? = null
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId",
            "rewardId", reader)
        1 -> value = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        2 -> channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        3 -> rewardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType",
            "rewardType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after endObject, in argument order, so with both
    // rewardId and value absent the error names rewardId.
    return RedeemRewardBody(
        rewardId = rewardId ?: throw Util.missingProperty("rewardId", "rewardId", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        rewardType = rewardType ?: throw Util.missingProperty("rewardType", "rewardType", reader)
        )
  }

  /**
   * Every key is always written, since all four properties are non-null.
   */
  override fun toJson(writer: JsonWriter, value_: RedeemRewardBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardId")
    stringAdapter.toJson(writer, value_.rewardId)
    writer.name("value")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.name("channelId")
    intAdapter.toJson(writer, value_.channelId)
    writer.name("rewardType")
    stringAdapter.toJson(writer, value_.rewardType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RedeemRewardBody)"
}
