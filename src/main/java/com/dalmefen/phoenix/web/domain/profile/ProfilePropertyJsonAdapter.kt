/*
 * Reads and writes ProfileProperty as a JSON object with an optional id and a required address,
 * handing the address to whatever ProfileAddress adapter Moshi supplies. Unknown keys are skipped,
 * and fromJson fails rather than build an object without an address.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfilePropertyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileProperty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val profileAddressAdapter: JsonAdapter<ProfileAddress> =
      moshi.adapter(ProfileAddress::class.java, emptySet(), "address")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileProperty").append(')') }

  override fun fromJson(reader: JsonReader): ProfileProperty {
    var id: String? = null
    var address: ProfileAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit null for address fails at once, before the rest of the object is read.
          address = profileAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileProperty(
        id = id,
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  /**
   * Throws on a null value instead of writing JSON null. The id is passed to the nullable adapter
   * even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileProperty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("address")
    profileAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
