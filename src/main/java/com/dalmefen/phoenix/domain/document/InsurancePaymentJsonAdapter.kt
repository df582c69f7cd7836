/*
 * Maps InsurancePayment to and from a JSON object with one required number, totalPrice. fromJson
 * reads names in any order and decodes the matched one with the primitive double adapter. It skips
 * unknown keys and builds the object only after endObject, and a repeated totalPrice key keeps the
 * last value. toJson writes exactly that one field and throws on a null value.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated [JsonAdapter] for [InsurancePayment].
 */
internal class InsurancePaymentJsonAdapter(moshi: Moshi) : JsonAdapter<InsurancePayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "totalPrice")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "totalPrice")

  override fun fromJson(reader: JsonReader): InsurancePayment {
      reader.beginObject()
      var totalPrice: Double? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  totalPrice = doubleAdapter.fromJson(reader)
                  // A JSON null is rejected here, so totalPrice stays null only when the key never
                  // appeared.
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
      // Example: {"other":1} passes through the loop via the skip branch and fails here as
      // missing.
      if (totalPrice == null) throw Util.missingProperty("totalPrice", "totalPrice", reader)
      return InsurancePayment(totalPrice)
  }

  override fun toJson(writer: JsonWriter, value_: InsurancePayment?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("totalPrice")
      doubleAdapter.toJson(writer, value_.totalPrice)
      writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InsurancePayment").append(')')
    }
}
