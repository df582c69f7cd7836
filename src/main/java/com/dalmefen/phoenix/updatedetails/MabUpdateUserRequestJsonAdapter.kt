/*
 * Converts between a JSON object and MabUpdateUserRequest. The nested name and address objects go
 * to the MabName and MabAddress adapters that Moshi supplies, and both date members are read as
 * plain strings. fromJson records which members are present in a four-bit mask. It builds the
 * result directly when all four appear, and otherwise through the cached default-argument
 * constructor. toJson writes the four members in a fixed order and hands nested values to the same
 * adapters.
 */
package com.dalmefen.phoenix.updatedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes JSON using a [JsonAdapter].
 */
@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UNUSED_EXPRESSION",
  "UNUSED_VARIABLE",
  "unused"
)
internal class MabUpdateUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MabUpdateUserRequest>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "dateOfBirth",
      "moveInDate")

  private val nullableMabNameAdapter: JsonAdapter<MabName?> = moshi.adapter(MabName::class.java,
      emptySet(), "name")

  private val nullableMabAddressAdapter: JsonAdapter<MabAddress?> =
      moshi.adapter(MabAddress::class.java, emptySet(), "address")

  /**
   * One adapter serves both dateOfBirth and moveInDate; the strings pass through without being
   * parsed.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dateOfBirth")

  @Volatile
  private var constructorRef: Constructor<MabUpdateUserRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MabUpdateUserRequest)"

  override fun fromJson(reader: JsonReader): MabUpdateUserRequest {
    var name: MabName? = null
    var address: MabAddress? = null
    var dateOfBirth: String? = null
    var moveInDate: String? = null
    // Bits 0 to 3 stand for name, address, dateOfBirth and moveInDate. A member's bit is cleared
    // once it is read, even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The MabName adapter reads the whole nested object before the loop goes on.
          name = nullableMabNameAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          address = nullableMabAddressAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          moveInDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are cleared. A body with only name and address gives
    // 0xfffffffc, so both dates take their defaults through the reflective constructor.
    if (mask0 == (0xfffffff0).toInt()) {
      return MabUpdateUserRequest(name, address, dateOfBirth, moveInDate)
    }
    val localConstructor = this.constructorRef ?:
        MabUpdateUserRequest::class.java.getDeclaredConstructor(MabName::class.java,
            MabAddress::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(name, address, dateOfBirth, moveInDate, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MabUpdateUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableMabNameAdapter.toJson(writer, value_.name)
    writer.name("address")
    nullableMabAddressAdapter.toJson(writer, value_.address)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("moveInDate")
    nullableStringAdapter.toJson(writer, value_.moveInDate)
    writer.endObject()
  }
}
