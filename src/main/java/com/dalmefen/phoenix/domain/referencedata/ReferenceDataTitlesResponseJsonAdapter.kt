/*
 * Reads and writes ReferenceDataTitlesResponse as a JSON object holding one "titles" array. Each
 * element goes through the list adapter that Moshi builds for List<ReferenceDataTitle>. Unknown
 * names are skipped, a null or missing "titles" throws, and an empty array yields an empty list.
 */
package com.dalmefen.phoenix.domain.referencedata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReferenceDataTitlesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferenceDataTitlesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("titles")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose to
   * erasure.
   */
  private val listOfReferenceDataTitleAdapter: JsonAdapter<List<ReferenceDataTitle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReferenceDataTitle::class.java),
      emptySet(), "titles")

  /**
   * Capacity 49 is the exact output length: 21 for "GeneratedJsonAdapter(", 27 for
   * "ReferenceDataTitlesResponse" and 1 for ')'.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append(
      "ReferenceDataTitlesResponse").append(')') }

  override fun fromJson(_reader: JsonReader): ReferenceDataTitlesResponse {
    var titles: List<ReferenceDataTitle>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          titles = listOfReferenceDataTitleAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("titles", "titles", _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReferenceDataTitlesResponse(
        titles = titles ?: throw Util.missingProperty("titles", "titles", _reader)
    )
  }

  override fun toJson(_writer: JsonWriter, _value: ReferenceDataTitlesResponse?) {
    if (_value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("titles")
    listOfReferenceDataTitleAdapter.toJson(_writer, _value.titles)
    _writer.endObject()
  }
}
