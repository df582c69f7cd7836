/*
 * Converts VehicleDocumentRequestData to and from a JSON object with optional brand and payment
 * keys, using adapters taken from Moshi for each value type. fromJson tracks which keys appeared
 * in a bit mask so that absent keys get the constructor defaults. toJson always writes both keys.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.dalmefen.phoenix.domain.document.InsuranceBrand
import com.dalmefen.phoenix.domain.document.InsurancePayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class VehicleDocumentRequestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleDocumentRequestData>() {

  /**
   * Index 0 is brand and index 1 is payment, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "payment")

  private val nullableInsuranceBrandAdapter: JsonAdapter<InsuranceBrand?> =
      moshi.adapter(InsuranceBrand::class.java, emptySet(), "brand")

  private val nullableInsurancePaymentAdapter: JsonAdapter<InsurancePayment?> =
      moshi.adapter(InsurancePayment::class.java, emptySet(), "payment")

  @Volatile
  private var constructorRef: Constructor<VehicleDocumentRequestData>? = null

  /**
   * The capacity 48 fits the result exactly: 21 characters of prefix, 26 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = StringBuilder(48)
      .append("GeneratedJsonAdapter(").append("VehicleDocumentRequestData").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): VehicleDocumentRequestData {
    var brand: InsuranceBrand? = null
    var payment: InsurancePayment? = null
    // Bit 0 clears when brand is present and bit 1 when payment is present. Unknown keys leave the
    // mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableInsuranceBrandAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          payment = nullableInsurancePaymentAdapter.fromJson(reader)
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
    // With both keys read, the mask is 0xfffffffc and the primary constructor is called directly,
    // without reflection.
    if (mask0 == 0xfffffffc.toInt()) {
      return VehicleDocumentRequestData(
          brand,
          payment
      )
    } else {
      // Otherwise the cached default-argument constructor receives the mask, whose set bits select
      // the defaults. Both defaults here are null.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<VehicleDocumentRequestData> =
          this.constructorRef ?:
          VehicleDocumentRequestData::class.java.getDeclaredConstructor(
              InsuranceBrand::class.java, InsurancePayment::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          brand,
          payment,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VehicleDocumentRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableInsuranceBrandAdapter.toJson(writer, value_.brand)
    writer.name("payment")
    nullableInsurancePaymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }
}
