/*
 * Converts UserProductCurrentPolicy to and from a JSON object with the keys brandId,
 * paymentFrequency and annualCost, all of them nullable. Writing always emits all three keys.
 * Reading records in a bitmask which keys appeared. When all three did, it calls the plain
 * constructor; otherwise it calls a reflective constructor that fills the absent ones from the
 * class's defaults.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProductCurrentPolicyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProductCurrentPolicy>() {
  /**
   * The index order here (0, 1, 2) must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "paymentFrequency",
      "annualCost")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandId")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null reads as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "annualCost")

  @Volatile
  private var constructorRef: Constructor<UserProductCurrentPolicy>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserProductCurrentPolicy").append(')') }

  override fun toJson(writer: JsonWriter, value_: UserProductCurrentPolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandId")
    nullableStringAdapter.toJson(writer, value_.brandId)
    writer.name("paymentFrequency")
    nullableStringAdapter.toJson(writer, value_.paymentFrequency)
    writer.name("annualCost")
    nullableDoubleAdapter.toJson(writer, value_.annualCost)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UserProductCurrentPolicy {
    var brandId1: String? = null
    var paymentFrequency1: String? = null
    var annualCost1: Double? = null
    // Starts with every bit set, and each key read clears its own bit (brandId bit 0,
    // paymentFrequency bit 1, annualCost bit 2), so a bit still set means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // brandId
          brandId1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // paymentFrequency
          paymentFrequency1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // annualCost
          annualCost1 = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: all three keys present gives -1 with bits 0 to 2 cleared, which is 0xfffffff8; if
    // annualCost is absent the mask stays 0xfffffffc and the else branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UserProductCurrentPolicy(
          brandId = brandId1,
          paymentFrequency = paymentFrequency1,
          annualCost = annualCost1
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserProductCurrentPolicy> = this.constructorRef ?:
          UserProductCurrentPolicy::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in the mask makes the constructor use the default for that argument; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          brandId1,
          paymentFrequency1,
          annualCost1,
          mask0,
          null
      )
    }
  }
}
