/*
 * Converts a JalleTec to and from a JSON object whose one known member is "items". That array is
 * handed to a RecentQuote list adapter, which is taken from the Moshi instance once at
 * construction. fromJson stores the decoded list and builds JalleTec only after endObject, so a
 * missing or null "items" fails the read; toJson writes the same single member.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JalleTecJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JalleTec>() {
  /**
   * selectName returns index 0 from this table when the next name is "items", and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfRecentQuoteAdapter: JsonAdapter<List<RecentQuote>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecentQuote::class.java),
      emptySet(), "items")

  /**
   * Capacity 34 is the exact output length: 21 for "GeneratedJsonAdapter(", 12 for "JalleTec",
   * 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JalleTec").append(')') }

  override fun fromJson(reader: JsonReader): JalleTec {
    var items: List<RecentQuote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once, while an empty array is kept as an empty list; if
          // "items" appears twice, the later value wins.
          items = listOfRecentQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JalleTec(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JalleTec?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfRecentQuoteAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
