/*
 * Reads and writes EmailCommsPreferences as a JSON object with the single key marketing, using
 * Moshi's Boolean adapter for the value. fromJson skips any other key. Its bitmask picks the plain
 * constructor when marketing was present, or otherwise a cached reflective constructor that
 * applies the default.
 */
package com.dalmefen.phoenix.domain.commspreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A @see [JsonAdapter] for @see [EmailCommsPreferences].
 * */
class EmailCommsPreferencesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailCommsPreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("marketing")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "marketing")

  @Volatile
  private var constructorRef: Constructor<EmailCommsPreferences>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("EmailCommsPreferences").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailCommsPreferences {
    var marketing: Boolean? = null
    // Bit 0 stays set until marketing is read, so -1 means the key was absent and -2 means it was
    // present, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          marketing = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return EmailCommsPreferences(
          marketing = marketing
      )
    } else {
      // Reached for an object without marketing, such as {}. The constructor found here is stored
      // in constructorRef so later calls skip the reflective lookup.
      val localConstructor: Constructor<EmailCommsPreferences> =
          constructorRef ?: EmailCommsPreferences::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          marketing,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmailCommsPreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("marketing")
    nullableBooleanAdapter.toJson(writer, value_.marketing)
    writer.endObject()
  }
}
