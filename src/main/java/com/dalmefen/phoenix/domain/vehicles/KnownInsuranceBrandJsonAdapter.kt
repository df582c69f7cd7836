/*
 * Converts a KnownInsuranceBrand to and from a JSON object with Moshi. fromJson reads the three
 * keys in any order and skips unknown names. It then builds the brand directly, with no
 * default-argument constructor, because every field is either required or simply null when absent.
 * toJson always writes id, name and logo in that order.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KnownInsuranceBrandJsonAdapter(moshi: Moshi) : JsonAdapter<KnownInsuranceBrand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logo")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KnownInsuranceBrand").append(')')
      }

  override fun fromJson(reader: JsonReader): KnownInsuranceBrand {
    var id: String? = null
    var name: String? = null
    var logo: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The branch index is the name's position in options: id is 0, name is 1 and logo is 2.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id or name fails here, while a missing key fails after the
        // object ends.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A null logo and an absent logo give the same result: logo stays null.
        2 -> logo = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return KnownInsuranceBrand(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        logo = logo
    )
  }

  /**
   * A null value throws; callers that need null output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: KnownInsuranceBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }
}
