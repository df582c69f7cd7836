/*
 * Converts between JSON objects and UserPolicyDataV2 with Moshi, giving each field's value to an
 * adapter built once per value type in the constructor. fromJson reads keys in any order into
 * local variables and skips unknown keys, then builds the object after the closing brace; toJson
 * writes all twelve keys in one fixed order. channelId, itemId, productType, endDate and expiry
 * are required: an explicit JSON null fails at once with unexpectedNull, while an absent key fails
 * with missingProperty only after the whole object has been read. The other seven fields stay null
 * when absent or null.
 */
package com.dalmefen.phoenix.domain.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class UserPolicyDataV2JsonAdapter(moshi: Moshi) : JsonAdapter<UserPolicyDataV2>() {
  /**
   * selectName returns the position of the matched name in this list, so this order must match the
   * when branches 0 to 11 in fromJson; any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "itemId", "productType", "providerName",
      "identifier", "annualPremium", "subtitle", "startDate", "endDate", "policyIdentifier",
      "expiry", "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")

  /**
   * Shared by itemId, productType and endDate; the callers treat a null result from it as an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  /**
   * Same String type as stringAdapter but used for the optional fields, whose null results are
   * stored as they are.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "providerName")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "annualPremium")

  private val policyExpiryAdapter: JsonAdapter<PolicyExpiry> =
      moshi.adapter(PolicyExpiry::class.java, emptySet(), "expiry")

  override fun fromJson(reader: JsonReader): UserPolicyDataV2 {
    var channelId: Int? = null
    var itemId: String? = null
    var productType: String? = null
    var providerName: String? = null
    var identifier: String? = null
    var annualPremium: BigDecimal? = null
    var subtitle: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var policyIdentifier: String? = null
    var expiry: PolicyExpiry? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // channelId is held as Int? so that an absent key can still be detected after the loop;
          // a JSON null fails here.
          channelId = intAdapter.fromJson(reader)
          if (channelId == null) throw Util.unexpectedNull("channelId", "channelId", reader)}
        1 -> {
          itemId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("itemId", "itemId", reader)
        }
        2 -> {
          productType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("productType", "productType", reader)
        }
        3 -> {
          // If a key appears more than once, the last value read wins, for this and every other
          // field.
          providerName = nullableStringAdapter.fromJson(reader)}
        4 -> {
          identifier = nullableStringAdapter.fromJson(reader)}
        5 -> {
          annualPremium = nullableBigDecimalAdapter.fromJson(reader)}
        6 -> {
          subtitle = nullableStringAdapter.fromJson(reader)}
        7 -> {
          startDate = nullableStringAdapter.fromJson(reader)}
        8 -> {
          endDate = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("endDate", "endDate", reader)
        }
        9 -> {
          policyIdentifier = nullableStringAdapter.fromJson(reader)}
        10 -> {
          expiry = policyExpiryAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("expiry", "expiry", reader)
        }
        11 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue its whole
          // value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // Closing the object first means missingProperty is thrown only after every key has been seen,
    // so a required key may appear anywhere in the object.
    reader.endObject()
    return UserPolicyDataV2(
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        providerName = providerName,
        identifier = identifier,
        annualPremium = annualPremium,
        subtitle = subtitle,
        startDate = startDate,
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        policyIdentifier = policyIdentifier,
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
        imageUrl = imageUrl
        )
  }

  override fun toJson(writer: JsonWriter, value: UserPolicyDataV2?) {
    // Null is rejected rather than written; callers that need null output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    intAdapter.toJson(writer, value.channelId)
    writer.name("itemId")
    stringAdapter.toJson(writer, value.itemId)
    writer.name("productType")
    stringAdapter.toJson(writer, value.productType)
    writer.name("providerName")
    nullableStringAdapter.toJson(writer, value.providerName)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value.identifier)
    writer.name("annualPremium")
    nullableBigDecimalAdapter.toJson(writer, value.annualPremium)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("policyIdentifier")
    nullableStringAdapter.toJson(writer, value.policyIdentifier)
    writer.name("expiry")
    policyExpiryAdapter.toJson(writer, value.expiry)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  /**
   * Capacity 38 is exactly the length of the built text: 21 characters of prefix, 16 of class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("UserPolicyDataV2").append(')')
  }
}
