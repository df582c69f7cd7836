/*
 * Converts CommsPreferencesGroup to and from a JSON object with the keys emailPreferences and
 * pushPreferences, skipping unknown keys. Each nested value is passed to the adapter Moshi
 * supplies for its type. fromJson records which keys it saw in a bitmask. It uses the mask to
 * choose between the plain constructor and a cached reflective constructor that applies defaults
 * for missing fields.
 */
package com.dalmefen.phoenix.domain.commspreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A @see [JsonAdapter] for @see [CommsPreferencesGroup].
 * */
class CommsPreferencesGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommsPreferencesGroup>() {
  /**
   * selectName returns a name's index in this list, so the order must match the 0 and 1 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailPreferences",
      "pushPreferences")

  private val nullableEmailCommsPreferencesAdapter:
      JsonAdapter<EmailCommsPreferences?> = moshi.adapter(EmailCommsPreferences::class.java,
      emptySet(), "emailPreferences")

  private val nullablePushCommsPreferencesAdapter:
      JsonAdapter<PushCommsPreferences?> = moshi.adapter(PushCommsPreferences::class.java,
      emptySet(), "pushPreferences")

  @Volatile
  private var constructorRef: Constructor<CommsPreferencesGroup>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CommsPreferencesGroup").append(')')
  }

  override fun fromJson(reader: JsonReader): CommsPreferencesGroup {
    var emailPreferences: EmailCommsPreferences? = null
    var pushPreferences: PushCommsPreferences? = null
    // Bit 0 is cleared when emailPreferences is read and bit 1 when pushPreferences is read; a bit
    // still set marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          emailPreferences = nullableEmailCommsPreferencesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pushPreferences = nullablePushCommsPreferencesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 0 and 1 cleared, meaning both keys appeared. An object holding
    // only emailPreferences leaves mask0 at 0xfffffffe and goes to the reflective branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return CommsPreferencesGroup(
          emailPreferences = emailPreferences,
          pushPreferences = pushPreferences
      )
    } else {
      val localConstructor: Constructor<CommsPreferencesGroup> =
          constructorRef ?: CommsPreferencesGroup::class.java.getDeclaredConstructor(
          EmailCommsPreferences::class.java, PushCommsPreferences::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask tells the constructor which fields to default, and the trailing null fills the
      // marker parameter in the looked-up signature.
      return localConstructor.newInstance(
          emailPreferences,
          pushPreferences,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommsPreferencesGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailPreferences")
    nullableEmailCommsPreferencesAdapter.toJson(writer, value_.emailPreferences)
    writer.name("pushPreferences")
    nullablePushCommsPreferencesAdapter.toJson(writer, value_.pushPreferences)
    writer.endObject()
  }
}
