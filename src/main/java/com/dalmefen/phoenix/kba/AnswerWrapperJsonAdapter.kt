/*
 * Converts [AnswerWrapper] to and from a JSON object with the keys items and userDevice, handing
 * each value to the Moshi adapter for its type. Both keys are required and neither has a default,
 * so no bit mask or reflective constructor is needed. The constructor is called directly once both
 * values are read.
 */
package com.dalmefen.phoenix.kba

import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnswerWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnswerWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "userDevice")

  private val itemsAdapter: JsonAdapter<List<KbaAnswer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KbaAnswer::class.java),
      emptySet(), "items")

  private val userDeviceAdapter: JsonAdapter<UserDevice> =
      moshi.adapter(UserDevice::class.java, emptySet(), "userDevice")

  override fun fromJson(reader: JsonReader): AnswerWrapper {
    var items: List<KbaAnswer>? = null
    var userDevice: UserDevice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws immediately. Unknown keys are skipped, and a repeated
        // key keeps its last value.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        1 -> userDevice = userDeviceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userDevice", "userDevice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after the whole object has been consumed.
    return AnswerWrapper(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        userDevice = userDevice ?: throw Util.missingProperty("userDevice", "userDevice", reader)
    )
  }

  /**
   * Null is rejected outright, so callers that serialize an optional wrapper must go through
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AnswerWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("userDevice")
    userDeviceAdapter.toJson(writer, value_.userDevice)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AnswerWrapper").append(')')
  }
}
