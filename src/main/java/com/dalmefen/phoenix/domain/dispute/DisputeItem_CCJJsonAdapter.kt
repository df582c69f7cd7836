/*
 * Reads and writes DisputeItem.CCJ as a JSON object with a single required string member,
 * casePerId. fromJson fails with a missing-property error if the key never appears, and with an
 * unexpected-null error if its value is JSON null. As a result, every CCJ it returns carries a
 * non-null casePerId. toJson rejects a null value outright rather than writing JSON null.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.CCJ]
 *
 * @see "casePerId" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_CCJJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.CCJ>() {
  private val options: JsonReader.Options = JsonReader.Options.of("casePerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "casePerId")

  /**
   * Capacity 37 fits the result exactly: 21 prefix characters, 15 for "DisputeItem.CCJ" and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DisputeItem.CCJ").append(')') }


  override fun fromJson(reader: JsonReader): DisputeItem.CCJ {
    var casePerId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If casePerId appears twice, the second read overwrites the first, so the final
        // occurrence wins.
        0 -> casePerId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("casePerId", "casePerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DisputeItem.CCJ(
        casePerId = casePerId ?: throw Util.missingProperty("casePerId", "casePerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeItem.CCJ?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("casePerId")
    stringAdapter.toJson(writer, value_.casePerId)
    writer.endObject()
  }
}
