/*
 * Maps HomeInsuranceDocumentData to and from a JSON object with two optional keys, currentPolicy
 * and homeInsuranceBrandResponse, each handled by a nullable adapter for the nested type taken
 * from Moshi. fromJson records which keys appeared in a two-bit mask. It then builds the object
 * either through the primary constructor or through a reflected defaults constructor cached in
 * constructorRef. toJson writes both keys every time, nulls included.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeInsuranceDocumentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeInsuranceDocumentData>() {
  /**
   * The index order here fixes the selectName results: 0 for currentPolicy and 1 for
   * homeInsuranceBrandResponse. The when branches and the mask bits rely on these indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPolicy",
      "homeInsuranceBrandResponse")

  private val nullableHomeInsuranceDocumentCurrentPolicyAdapter:
      JsonAdapter<HomeInsuranceDocumentCurrentPolicy?> =
      moshi.adapter<HomeInsuranceDocumentCurrentPolicy?>(HomeInsuranceDocumentCurrentPolicy::class.java,
      emptySet(), "currentPolicy")

  private val nullableHomeInsuranceDocumentBrandAdapter:
      JsonAdapter<HomeInsuranceDocumentBrand?> =
      moshi.adapter<HomeInsuranceDocumentBrand?>(HomeInsuranceDocumentBrand::class.java, emptySet(),
      "homeInsuranceBrandResponse")

  /**
   * Cached once looked up, and volatile so a lookup made by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<HomeInsuranceDocumentData>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HomeInsuranceDocumentData").append(')') }

  override fun fromJson(reader: JsonReader): HomeInsuranceDocumentData {
    var currentPolicy: HomeInsuranceDocumentCurrentPolicy? = null
    var homeInsuranceBrandResponse: HomeInsuranceDocumentBrand? = null
    // One cleared bit per defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentPolicy = nullableHomeInsuranceDocumentCurrentPolicyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          homeInsuranceBrandResponse = nullableHomeInsuranceDocumentBrandAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits leaves -4. If only currentPolicy was read, the mask is -2 and bit 1 stays
    // set, so the defaults constructor supplies homeInsuranceBrandResponse. An empty object passes
    // -1, and both values come from defaults.
    if (mask0 == -4) {
      // Every defaulted parameter was read, so the primary constructor can be used.
      return HomeInsuranceDocumentData(
          currentPolicy = currentPolicy,
          homeInsuranceBrandResponse = homeInsuranceBrandResponse
      )
    }
    // Let the synthetic defaults constructor fill in the absent parameters.
    val localConstructor: Constructor<HomeInsuranceDocumentData> = this.constructorRef
        ?: HomeInsuranceDocumentData::class.java.getDeclaredConstructor(
            HomeInsuranceDocumentCurrentPolicy::class.java, HomeInsuranceDocumentBrand::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 fills the int parameter, and each set bit makes the constructor use that parameter's
    // default instead of the passed value. The trailing null fills the marker parameter.
    return localConstructor.newInstance(currentPolicy, homeInsuranceBrandResponse, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: HomeInsuranceDocumentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPolicy")
    nullableHomeInsuranceDocumentCurrentPolicyAdapter.toJson(writer, value_.currentPolicy)
    writer.name("homeInsuranceBrandResponse")
    nullableHomeInsuranceDocumentBrandAdapter.toJson(writer, value_.homeInsuranceBrandResponse)
    writer.endObject()
  }
}
