/*
 * Converts PolicyExpiry to and from a JSON object with a single "status" field, passing the string
 * value itself to Moshi's String adapter. Reading checks each name against options and skips
 * unknown names with their values. It throws if status is null or missing. Writing emits only that
 * one field.
 */
package com.dalmefen.phoenix.domain.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PolicyExpiryJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyExpiry>() {
  /**
   * Index 0 matches "status", and selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): PolicyExpiry {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with status still null when the object has no status key, for example {}, so
    // missingProperty is thrown.
    return PolicyExpiry(status = status ?: throw Util.missingProperty("status", "status", reader))
  }

  override fun toJson(writer: JsonWriter, value_: PolicyExpiry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("PolicyExpiry").append(')')
  }
}
