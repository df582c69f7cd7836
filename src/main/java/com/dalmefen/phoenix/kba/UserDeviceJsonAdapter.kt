/*
 * Reads and writes [UserDevice] as a JSON object with the single key blackBox. Because blackBox
 * has a default, parsing tracks its presence in bit 0 of a mask. It uses the plain constructor
 * when the key was present and the default-arguments constructor when it was absent.
 */
package com.dalmefen.phoenix.kba

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blackBox")

  private val blackBoxAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blackBox")

  @Volatile
  private var constructorRef: Constructor<UserDevice>? = null

  override fun fromJson(reader: JsonReader): UserDevice {
    var blackBox: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default.
          blackBox = blackBoxAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blackBox", "blackBox", reader)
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
    // 0xfffffffe means bit 0 was cleared, which happens only after a non-null value was stored, so
    // the cast below cannot fail.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserDevice(
          blackBox = blackBox as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserDevice> = this.constructorRef ?:
          UserDevice::class.java.getDeclaredConstructor(String::class.java,  Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Reached only when blackBox was absent: mask0 is still -1, so the constructor ignores the
      // null argument and applies the declared default. The final null fills the marker parameter.
      return localConstructor.newInstance(
          blackBox,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserDevice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blackBox")
    blackBoxAdapter.toJson(writer, value_.blackBox)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserDevice").append(')')
  }
}
