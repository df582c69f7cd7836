package com.dalmefen.phoenix.domain.name

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NameJsonAdapter(moshi: Moshi) : JsonAdapter<Name>() {
  /**
   * Order fixes what selectName returns: 0 title, 1 firstName, 2 lastName, 3 middleName, -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName", "lastName",
      "middleName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Cached after the first reflective lookup; threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Name>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Name").append(')') }

  override fun fromJson(reader: JsonReader): Name {
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    // All bits start set; reading a field clears its bit (title bit 0, firstName bit 1, lastName
    // bit 2, middleName bit 3).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          middleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped after its name, so the reader stays positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four fields were read: -1 with its low four bits cleared.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Name(
          title = title,
          firstName = firstName,
          lastName = lastName,
          middleName = middleName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Name::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          firstName,
          lastName,
          middleName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Name?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.endObject()
  }
}
