/*
 * Converts a JSON object that holds an items array to and from a PostcodeResponse through Moshi.
 * Each element is read and written by a list adapter that is built once from the Moshi instance.
 * fromJson tracks only the items key and skips all other keys.
 */
package com.dalmefen.phoenix.domain.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostcodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostcodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized List type makes Moshi supply a collection adapter, and that adapter handles
   * each element with the adapter Moshi has for PostcodeLookupItem.
   */
  private val listOfPostcodeLookupItemAdapter: JsonAdapter<List<PostcodeLookupItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostcodeLookupItem::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostcodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): PostcodeResponse {
    var items: List<PostcodeLookupItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted, and only an explicit null throws
        // here.
        0 -> items = listOfPostcodeLookupItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {}, or an object with only unknown keys, reaches this point with items still
    // null and throws missingProperty.
    return PostcodeResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostcodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfPostcodeLookupItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
