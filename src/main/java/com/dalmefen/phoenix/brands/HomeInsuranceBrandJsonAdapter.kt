/*
 * Converts a JSON object to and from HomeInsuranceBrand using Moshi. Reading matches each key to
 * an index in the options table and parses its value with one shared String adapter. The object is
 * built only after the closing brace, so the keys may arrive in any order. Writing always emits
 * the three keys in a fixed order.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [HomeInsuranceBrand].
 */
class HomeInsuranceBrandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeInsuranceBrand>() {
  /**
   * These indexes must match the when branches in fromJson: 0 is brandId, 1 is name and 2 is
   * brandLogo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "name",
      "brandLogo")

  /**
   * One adapter serves all three fields because each of them is a plain String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "brandId")

  override fun fromJson(reader: JsonReader): HomeInsuranceBrand {
    var brandId: String? = null
    var name: String? = null
    var brandLogo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, rather than when the object is built.
        0 -> brandId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("brandId", "brandId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> brandLogo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("brandLogo", "brandLogo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, even a nested object or array, so extra fields in
          // the input are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its variable null, which throws here; a repeated key
    // keeps its last value.
    var result = HomeInsuranceBrand(
        brandId = brandId ?: throw Util.missingProperty("brandId", "brandId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        brandLogo = brandLogo ?: throw Util.missingProperty("brandLogo", "brandLogo", reader)
    )
    return result
  }

  /**
   * Null is rejected, so callers that need nullable output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: HomeInsuranceBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandId")
    stringAdapter.toJson(writer, value_.brandId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("brandLogo")
    stringAdapter.toJson(writer, value_.brandLogo)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(HomeInsuranceBrand)"
  }
}
