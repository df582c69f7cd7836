/*
 * Reads and writes ReferenceDataTitle as a JSON object with "id" and "value", using an Int adapter
 * and a String adapter from the Moshi instance. fromJson collects both members in any order, skips
 * unknown names and builds the title only after endObject; a member that is absent or JSON null
 * throws. toJson writes id before value and rejects a null title.
 */
package com.dalmefen.phoenix.domain.referencedata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferenceDataTitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferenceDataTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Capacity 40 is the exact output length: 21 for "GeneratedJsonAdapter(", 18 for
   * "ReferenceDataTitle" and 1 for ')'.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReferenceDataTitle").append(')') }

  override fun fromJson(_reader: JsonReader): ReferenceDataTitle {
    var id: Int? = null
    var value_: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // The Int adapter rejects a number that does not fit an Int, so {"id": 1.5} fails here
          // instead of being truncated.
          id = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("value__", "value",
              _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReferenceDataTitle(
        id = id ?: throw Util.missingProperty("id", "id", _reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", _reader)
    )
  }

  override fun toJson(_writer: JsonWriter, _value: ReferenceDataTitle?) {
    if (_value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("id")
    intAdapter.toJson(_writer, _value.id)
    _writer.name("value")
    stringAdapter.toJson(_writer, _value.value)
    _writer.endObject()
  }
}
