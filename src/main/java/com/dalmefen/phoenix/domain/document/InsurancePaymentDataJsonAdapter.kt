/*
 * Converts InsurancePaymentData to and from a JSON object holding one required number, totalPrice.
 * fromJson steps through the object's names and matches each against the options table. It reads a
 * matched value through the primitive double adapter and skips any other name. The data class is
 * built only after endObject, so extra keys and key order do not matter. toJson always writes the
 * same one-field object and rejects null input.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated [JsonAdapter] for [InsurancePaymentData].
 */
internal class InsurancePaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<InsurancePaymentData>() {
  /**
   * selectName returns 0 for totalPrice, the only entry here, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "totalPrice")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "totalPrice")

  override fun fromJson(reader: JsonReader): InsurancePaymentData {
      reader.beginObject()
      var totalPrice: Double? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  totalPrice = doubleAdapter.fromJson(reader)
                  if (totalPrice == null) {
                      throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                  }
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A missing key is reported only after the whole object has been consumed.
      if (totalPrice == null) throw Util.missingProperty("totalPrice", "totalPrice", reader)
      return InsurancePaymentData(totalPrice)
  }

  override fun toJson(writer: JsonWriter, value_: InsurancePaymentData?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("totalPrice")
      doubleAdapter.toJson(writer, value_.totalPrice)
      writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InsurancePaymentData").append(')')
    }
}
