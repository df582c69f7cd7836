/*
 * Maps UserProductProperty to and from a JSON object whose only key is address, and hands the
 * address itself to the adapter Moshi supplies for ProfileAddress. Reading ignores unknown keys
 * and throws on a null or absent address, so every object built has an address.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.dalmefen.phoenix.web.domain.profile.ProfileAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserProductPropertyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProductProperty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address")

  private val profileAddressAdapter: JsonAdapter<ProfileAddress> =
      moshi.adapter(ProfileAddress::class.java, emptySet(), "address")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProductProperty").append(')') }

  override fun toJson(writer: JsonWriter, value_: UserProductProperty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    profileAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UserProductProperty {
    var address1: ProfileAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; if the key repeats, the last value wins.
        0 -> address1 = profileAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "address", "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // address1 is still null only when the key never appeared, which throws a missing-property
    // error.
    return UserProductProperty(
        address = address1 ?: throw Util.missingProperty("address", "address", reader)
    )
  }
}
