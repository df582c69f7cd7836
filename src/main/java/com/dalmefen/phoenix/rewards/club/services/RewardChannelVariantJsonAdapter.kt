/*
 * Converts RewardChannelVariant objects to and from JSON objects with Moshi. fromJson collects the
 * four fields in any order, skips unknown keys, and calls the constructor directly because no
 * parameter has a default. toJson writes the fields back in a fixed order.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class RewardChannelVariantJsonAdapter(moshi: Moshi) : JsonAdapter<RewardChannelVariant>() {
  /**
   * Indexes 0 to 3 match the when branches in fromJson.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("type", "title",
      "minimumSpend", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Both minimumSpend and value go through whatever BigDecimal adapter the given Moshi supplies.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "minimumSpend")

  public override fun fromJson(reader: JsonReader): RewardChannelVariant {
    var type: String? = null
    var title: String? = null
    var minimumSpend: BigDecimal? = null
    var value: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a non-null field fails here, naming the field and the reader's
        // path.
        2 -> minimumSpend = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "minimumSpend", "minimumSpend", reader)
        3 -> value = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys and their whole values, nested ones included, are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required fields (type, minimumSpend, value) throw missingProperty. An absent title
    // becomes null.
    return RewardChannelVariant(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title,
        minimumSpend = minimumSpend ?: throw Util.missingProperty("minimumSpend", "minimumSpend",
            reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null value throws, so callers must wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: RewardChannelVariant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("minimumSpend")
    bigDecimalAdapter.toJson(writer, value_.minimumSpend)
    writer.name("value")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of "GeneratedJsonAdapter(RewardChannelVariant)": 21 + 20 +
   * 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RewardChannelVariant").append(')') }
}
