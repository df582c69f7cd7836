/*
 * Reads and writes a Features value as a JSON object with one boolean field. fromJson walks the
 * object's names and matches each against a prebuilt options table. It skips any other name and
 * builds the result only after endObject. toJson writes the same single field and rejects a null
 * value.
 */
package com.dalmefen.phoenix.domain.features

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<Features>() {
  /**
   * selectName returns 0 for "isAppOnboarded" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAppOnboarded")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isAppOnboarded")

  override fun fromJson(reader: JsonReader): Features {
    var isAppOnboarded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the field throws here instead of counting as missing.
        0 -> isAppOnboarded = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAppOnboarded", "isAppOnboarded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws; if the key appears twice, the last value read wins.
    return Features(
        isAppOnboarded = isAppOnboarded ?: throw Util.missingProperty("isAppOnboarded",
            "isAppOnboarded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Features?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAppOnboarded")
    booleanAdapter.toJson(writer, value_.isAppOnboarded)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(30)
        .append("GeneratedJsonAdapter(")
        .append("Features")
        .append(')')
        .toString()
  }
}
