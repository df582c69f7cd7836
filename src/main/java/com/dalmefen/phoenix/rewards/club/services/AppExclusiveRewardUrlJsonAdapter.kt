/*
 * Converts between a JSON object and AppExclusiveRewardUrl using Moshi's streaming reader and
 * writer. fromJson matches each name against options and reads the one known key through
 * urlAdapter. toJson writes that same key back.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppExclusiveRewardUrlJsonAdapter(moshi: Moshi) : JsonAdapter<AppExclusiveRewardUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): AppExclusiveRewardUrl {
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null, as in {"url":null}, is rejected here, separately from the check for a
        // missing key below.
        0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        else -> {
          // Unknown keys are skipped along with their values, so {"url":"a","x":1} still parses.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reached when the object never contained url, for example {}.
    return AppExclusiveRewardUrl(url ?: throw Util.missingProperty("url", "url", reader))
  }

  override fun toJson(writer: JsonWriter, value: AppExclusiveRewardUrl?) {
    if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(").append("AppExclusiveRewardUrl").append(')') }
}
