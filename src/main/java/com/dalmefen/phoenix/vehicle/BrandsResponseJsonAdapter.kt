/*
 * Maps BrandsResponse to and from a JSON object with one required key, brands, whose array goes to
 * Moshi's adapter for List<KnownInsuranceBrand>. Reading skips unknown keys, and a null or absent
 * brands value throws instead of producing an object.
 */
package com.dalmefen.phoenix.vehicle

import com.dalmefen.phoenix.domain.vehicles.KnownInsuranceBrand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brands")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can choose the KnownInsuranceBrand
   * adapter for each element rather than reading a raw list.
   */
  private val brandsAdapter: JsonAdapter<List<KnownInsuranceBrand>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KnownInsuranceBrand::class.java),
      emptySet(), "brands")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BrandsResponse").append(')') }

  override fun toJson(writer: JsonWriter, value_: BrandsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    brandsAdapter.toJson(writer, value_.brands)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BrandsResponse {
    var brands1: List<KnownInsuranceBrand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brands1 = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands",
            "brands", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only a missing key fails here.
    return BrandsResponse(
        brands = brands1 ?: throw Util.missingProperty("brands", "brands", reader)
    )
  }
}
