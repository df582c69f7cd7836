/*
 * Converts RedeemCashbackBody to and from a JSON object and rejects explicit nulls for every key.
 * fromJson requires value and records in a bit mask which of rewardId, rewardType and channelId
 * were read. If all three were read, the public constructor runs. Otherwise a cached reflective
 * defaults constructor fills the absent ones with a new random UUID string, "CASHBACK" or the
 * RewardsClub channel id. toJson writes all four keys in declaration order.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class RedeemCashbackBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemCashbackBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "rewardId",
      "rewardType",
      "value",
      "channelId")
  /**
   * This single non-null adapter serves both rewardId and rewardType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rewardId")
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "channelId")

  /**
   * It is set on the first fromJson call that lacks a defaulted key and reused afterwards. It is
   * volatile so the stored reference is visible across threads.
   */
  @Volatile private var cachedConstructor: Constructor<RedeemCashbackBody>? = null

  override fun fromJson(reader: JsonReader): RedeemCashbackBody {
    // Bits 0, 1 and 3 are cleared for rewardId, rewardType and channelId. Bit 2, for value, stays
    // set because value has no default.
    var localDefaultsMask = -1
    reader.beginObject()
    var rewardId: String? = null
    var rewardType: String? = null
    var value: BigDecimal? = null
    // channelId starts at 0 rather than null so the reflective call can pass a non-null Int for
    // the primitive int parameter when the key is absent. Its mask bit stays set, so that 0 is
    // replaced by the default.
    var channelId: Int? = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId",
              "rewardId", reader)
          localDefaultsMask = localDefaultsMask and 0xfffffffe.toInt()
        }
        1 -> {
          rewardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType",
              "rewardType", reader)
          localDefaultsMask = localDefaultsMask and 0xfffffffd.toInt()
        }
        // value clears no bit, so its absence is caught only after the object ends, by
        // missingProperty on either path.
        2 -> value = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        3 -> {
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channelId", reader)
          localDefaultsMask = localDefaultsMask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three defaulted keys read gives ~0b1011 = 0xfffffff4. For {"value": 5} nothing is
    // cleared, the mask stays -1, and the defaults constructor supplies rewardId, rewardType and
    // channelId.
    return if (localDefaultsMask == 0xfffffff4.toInt()) {
      RedeemCashbackBody(
          rewardId = rewardId as String,
          rewardType = rewardType as String,
          value = value ?: throw Util.missingProperty("value__", "value", reader),
          channelId = channelId as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<RedeemCashbackBody> = this.cachedConstructor ?:
          RedeemCashbackBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // The trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          rewardId,
          rewardType,
          value ?: throw Util.missingProperty("value__", "value", reader),
          channelId,
          localDefaultsMask,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RedeemCashbackBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardId")
    stringAdapter.toJson(writer, value_.rewardId)
    writer.name("rewardType")
    stringAdapter.toJson(writer, value_.rewardType)
    writer.name("value")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.name("channelId")
    intAdapter.toJson(writer, value_.channelId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RedeemCashbackBody)"
}
