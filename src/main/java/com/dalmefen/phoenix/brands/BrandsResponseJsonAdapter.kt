/*
 * Moshi adapter that reads and writes BrandsResponse as a JSON object with a single key. It hands
 * the list itself to an adapter for HomeInsuranceBrand lists obtained from the Moshi instance.
 * Reading stores the field while scanning keys and builds the object only after endObject, so keys
 * may come in any order and unknown ones are skipped.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** ```
 * GENERATED CODE
 * ```
 *
 * @see BrandsResponse
 */
public class BrandsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brands")

  private val brandsAdapter: JsonAdapter<List<HomeInsuranceBrand>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeInsuranceBrand::class.java),
      emptySet(), "brands")

  public override fun fromJson(reader: JsonReader): BrandsResponse {
    var brands: List<HomeInsuranceBrand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for brands fails here at once; a repeated brands key overwrites
        // the earlier list.
        0 -> brands = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing brands key is only detected once the whole object is consumed, e.g. {"other":1}
    // throws here.
    return BrandsResponse(
        brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrandsResponse?) {
    // Null values are rejected, so the adapter must be wrapped with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    brandsAdapter.toJson(writer, value_.brands)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BrandsResponse").append(')') }
}
