/*
 * Converts AutoSignInUrlResponse to and from a JSON object in which url and token are both
 * required strings. fromJson reads keys in any order, skips unknown ones, and builds the object
 * only after the closing brace. toJson writes url and then token.
 */
package com.dalmefen.phoenix.autosignin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class AutoSignInUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoSignInUrlResponse>() {
  /**
   * Index order here fixes what selectName returns: url is 0 and token is 1, matching the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): AutoSignInUrlResponse {
    var url: String? = null
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a field throws here instead of being kept as null.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its variable null and throws, so {"url":"a"} fails on token.
    return AutoSignInUrlResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AutoSignInUrlResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("AutoSignInUrlResponse").append(')')
  }
}
