/*
 * Converts Odometer to and from a JSON object with two required fields: value as an integer and
 * unit as a string. fromJson matches names against the options table, reads each matched value
 * with its own adapter and skips unknown names. It checks both fields only after the object ends,
 * so key order does not matter and a later duplicate key overwrites an earlier one. toJson writes
 * value first, then unit.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated [JsonAdapter] for [Odometer].
 */
internal class OdometerJsonAdapter(moshi: Moshi) : JsonAdapter<Odometer>() {
  /**
   * Position in this list is the index selectName returns: 0 for value, 1 for unit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "value",
      "unit")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  override fun fromJson(reader: JsonReader): Odometer {
      reader.beginObject()
      var value_: Int? = null
      var unit: String? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  value_ = intAdapter.fromJson(reader)
                  if (value_ == null) {
                      // A JSON null here throws at once, before any remaining keys are read.
                      throw Util.unexpectedNull("value__", "value", reader)
                  }
              }
              1 -> {
                  unit = stringAdapter.fromJson(reader)
                  if (unit == null) {
                      throw Util.unexpectedNull("unit", "unit", reader)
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
      // Value is checked before unit, so an object missing both reports value.
      if (value_ == null) throw Util.missingProperty("value__", "value", reader)
      if (unit == null) throw Util.missingProperty("unit", "unit", reader)
      return Odometer(
          value = value_,
          unit = unit
      )
  }

  override fun toJson(writer: JsonWriter, value_: Odometer?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("value")
      intAdapter.toJson(writer, value_.value)
      writer.name("unit")
      stringAdapter.toJson(writer, value_.unit)
      writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Odometer").append(')')
    }
}
