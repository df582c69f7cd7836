/*
 * Reads and writes DisputeResponse as a JSON object whose string fields "body" and "url" are both
 * required. fromJson fills local slots by matching each name against a prebuilt options table and
 * builds the object only after the closing brace. toJson writes both fields in a fixed order.
 */
package com.dalmefen.phoenix.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DisputeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeResponse>() {
  /**
   * The order sets the indices that selectName returns: 0 for "body" and 1 for "url".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "body")

  public override fun fromJson(reader: JsonReader): DisputeResponse {
    var body: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit null throws at once, while a key
      // that never appears throws only after the object ends.
      when (reader.selectName(options)) {
        0 -> body = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("body", "body", reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisputeResponse(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DisputeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DisputeResponse").append(')') }
}
