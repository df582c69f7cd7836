/*
 * Converts a JSON object with the string fields id, text and description to and from a
 * PostcodeLookupItem through Moshi. fromJson keeps each field in a local variable while it scans
 * the keys and skips any key it does not know. It builds the item only after the object closes.
 * toJson writes the three fields in a fixed order through one shared string adapter.
 */
package com.dalmefen.phoenix.domain.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostcodeLookupItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostcodeLookupItem>() {
  /**
   * selectName returns 0, 1 or 2 in the order of these names, so the branches in fromJson must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PostcodeLookupItem").append(')') }

  override fun fromJson(reader: JsonReader): PostcodeLookupItem {
    var id: String? = null
    var text: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here at once, so it is reported apart
        // from a key that never appears.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here means its key never appeared. For example,
    // {"id":"a","text":"b"} fails on description.
    return PostcodeLookupItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostcodeLookupItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
