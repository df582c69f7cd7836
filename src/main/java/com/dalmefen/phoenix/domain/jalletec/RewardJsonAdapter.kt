/*
 * Reads and writes Reward as a JSON object with "value" and "prefix", passing each member to a
 * Double or String adapter from the Moshi instance. Names may arrive in any order, and each
 * decoded value waits in a local until endObject. Both are then required to build the Reward, so a
 * missing or null member throws instead of taking a default.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reward>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "prefix")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prefix")

  /**
   * Capacity 28 matches the output length: 21 for "GeneratedJsonAdapter(", 6 for "Reward" and 1
   * for ')'.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Reward").append(')') }

  override fun fromJson(reader: JsonReader): Reward {
    var value__: Double? = null
    var prefix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "value" and 1 for "prefix", following their order in options; -1
      // marks an unknown name, and both that name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          value__ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          prefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix", "prefix",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Reward(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Reward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("prefix")
    stringAdapter.toJson(writer, value_.prefix)
    writer.endObject()
  }
}
