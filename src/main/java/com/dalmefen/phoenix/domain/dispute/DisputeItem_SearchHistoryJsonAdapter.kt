/*
 * Maps DisputeItem.SearchHistory to and from a JSON object whose one required member is the string
 * searchReference. fromJson streams through the object's members, keeping searchReference and
 * discarding anything else, and builds the value only after the closing brace. toJson emits just
 * that one member.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.SearchHistory]
 *
 * @see "searchReference" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_SearchHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.SearchHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("searchReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchReference")

  /**
   * Exact capacity: 21 prefix characters, 25 for "DisputeItem.SearchHistory" and 1 for the closing
   * parenthesis make 47.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DisputeItem.SearchHistory").append(')') }


  override fun fromJson(reader: JsonReader): DisputeItem.SearchHistory {
    var searchReference: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once as an unexpected null. This is a different error from
        // the missing-property one raised below when the key is absent altogether.
        0 -> searchReference = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("searchReference", "searchReference", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DisputeItem.SearchHistory(
        searchReference = searchReference ?: throw Util.missingProperty("searchReference",
            "searchReference", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeItem.SearchHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchReference")
    stringAdapter.toJson(writer, value_.searchReference)
    writer.endObject()
  }
}
