/*
 * Reads and writes InsuranceDocumentData as a JSON object whose "brand" and "payment" keys are
 * both optional. fromJson records in a bitmask which keys appeared and calls the normal
 * constructor when both did. Otherwise it calls, through reflection, the constructor Kotlin uses
 * to apply default arguments. That constructor is cached in constructorRef after the first lookup.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.InsuranceBrand
import com.dalmefen.phoenix.domain.document.InsurancePayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InsuranceDocumentDataJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceDocumentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "payment")

  private val nullableInsuranceBrandAdapter: JsonAdapter<InsuranceBrand?> =
      moshi.adapter<InsuranceBrand?>(InsuranceBrand::class.java, emptySet(), "brand")

  private val nullablePaymentAdapter: JsonAdapter<InsurancePayment?> =
      moshi.adapter<InsurancePayment?>(InsurancePayment::class.java, emptySet(), "payment")

  /**
   * Volatile, so a constructor found on one thread is seen by the others. Concurrent first calls
   * may each look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InsuranceDocumentData>? = null

  public override fun fromJson(reader: JsonReader): InsuranceDocumentData {
    var brand: InsuranceBrand? = null
    var payment: InsurancePayment? = null
    // All bits start set. Reading brand clears bit 0 and reading payment clears bit 1. A bit still
    // set tells the default-argument constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableInsuranceBrandAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          payment = nullablePaymentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen, -1 with bits 0 and 1 cleared equals 0xfffffffc. With only brand
    // seen the mask is 0xfffffffe, so payment takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return InsuranceDocumentData(
          brand = brand,
          payment = payment
      )
    }
    var constructorRef = constructorRef
    if (constructorRef == null) {
      constructorRef = InsuranceDocumentData::class.java.getDeclaredConstructor(InsuranceBrand::class.java,
          InsurancePayment::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(brand, payment, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: InsuranceDocumentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableInsuranceBrandAdapter.toJson(writer, value_.brand)
    writer.name("payment")
    nullablePaymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InsuranceDocumentData").append(')') }
}
