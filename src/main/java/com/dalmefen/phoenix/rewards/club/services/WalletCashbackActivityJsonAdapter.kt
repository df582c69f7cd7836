/*
 * Converts WalletCashbackActivity to and from a JSON object with Moshi. fromJson reads keys in any
 * order into nullable locals, matches them through the precomputed options table and skips unknown
 * keys. It builds the object only after endObject, so an explicit null fails at once while an
 * absent key fails at the end. toJson writes all eight fields in a fixed order through the same
 * two delegate adapters, which are resolved once from the Moshi instance at construction and
 * reused on every call.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WalletCashbackActivityJsonAdapter(moshi: Moshi) : JsonAdapter<WalletCashbackActivity>() {
  /**
   * Order here must match the when branches in fromJson: selectName returns the matched name's
   * position, e.g. "purchaseValue" gives 5, and -1 for any unlisted name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "status",
      "merchantId", "merchantName", "imageUrl", "purchaseValue", "cashbackValue",
      "purchasedDate")

  /**
   * Shared by all six String fields; the field name passed last only labels errors from this
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  /**
   * Shared by purchaseValue and cashbackValue; Moshi has no built-in BigDecimal adapter, so the
   * Moshi instance passed in needs one registered for this lookup to succeed.
   */
  private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "purchaseValue")

  override fun toString(): String = "GeneratedJsonAdapter(WalletCashbackActivity)"

  override fun fromJson(reader: JsonReader): WalletCashbackActivity {
    // Locals start null so the final constructor call can tell a key that never appeared from one
    // that did.
    var transactionId: String? = null
    var status: String? = null
    var merchantId: String? = null
    var merchantName: String? = null
    var imageUrl: String? = null
    var purchaseValue: BigDecimal? = null
    var cashbackValue: BigDecimal? = null
    var purchasedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the value read earlier for it.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here instead of being stored, so the later
          // missing-property checks only ever see keys that were absent.
          transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
              "transactionId", reader)
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
              "merchantId", reader)
        }
        3 -> {
          merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
              "merchantName", reader)
        }
        4 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl",
              reader)
        }
        5 -> {
          purchaseValue = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseValue",
              "purchaseValue", reader)
        }
        6 -> {
          cashbackValue = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashbackValue",
              "cashbackValue", reader)
        }
        7 -> {
          purchasedDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchasedDate",
              "purchasedDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName alone would leave the value unread and the next
          // hasNext would see it instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws on the first absent field in argument order, e.g. a body missing both status and
    // imageUrl reports status.
    return WalletCashbackActivity(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
        merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName",
            reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        purchaseValue = purchaseValue ?: throw Util.missingProperty("purchaseValue",
            "purchaseValue", reader),
        cashbackValue = cashbackValue ?: throw Util.missingProperty("cashbackValue",
            "cashbackValue", reader),
        purchasedDate = purchasedDate ?: throw Util.missingProperty("purchasedDate",
            "purchasedDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletCashbackActivity?) {
    // Null is refused because every field is non-null; nullSafe wraps this adapter to write JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("purchaseValue")
    // The number's text form depends on whichever BigDecimal adapter the Moshi instance supplied.
    decimalAdapter.toJson(writer, value_.purchaseValue)
    writer.name("cashbackValue")
    decimalAdapter.toJson(writer, value_.cashbackValue)
    writer.name("purchasedDate")
    stringAdapter.toJson(writer, value_.purchasedDate)
    writer.endObject()
  }
}
