/*
 * Reads and writes HomeInsuranceDocumentCurrentPolicy as a JSON object with one optional key,
 * annualCost, and hands the number to a nullable Double adapter obtained from Moshi. fromJson
 * tracks in a bit mask whether the key appeared. From that mask it picks either the primary
 * constructor or a defaults constructor found by reflection and cached in constructorRef. toJson
 * always writes the key, null included.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeInsuranceDocumentCurrentPolicyJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeInsuranceDocumentCurrentPolicy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("annualCost")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "annualCost")

  /**
   * Filled on the first read that lacks annualCost. It is volatile so other threads see the cached
   * lookup, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HomeInsuranceDocumentCurrentPolicy>? = null

  /**
   * Capacity 56 is the exact final length: 21 characters of prefix, 34 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("HomeInsuranceDocumentCurrentPolicy").append(')') }

  override fun fromJson(reader: JsonReader): HomeInsuranceDocumentCurrentPolicy {
    // The mask starts at -1, with all bits set, and reading annualCost clears bit 0, giving -2. An
    // explicit JSON null still counts as present, so annualCost stays null rather than taking the
    // class default.
    var annualCost: Double? = null
    // One cleared bit per defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          annualCost = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // Every defaulted parameter was read, so the primary constructor can be used.
      return HomeInsuranceDocumentCurrentPolicy(
          annualCost = annualCost
      )
    }
    // Let the synthetic defaults constructor fill in the absent parameters.
    val localConstructor: Constructor<HomeInsuranceDocumentCurrentPolicy> = this.constructorRef
        ?: HomeInsuranceDocumentCurrentPolicy::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(annualCost, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: HomeInsuranceDocumentCurrentPolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("annualCost")
    nullableDoubleAdapter.toJson(writer, value_.annualCost)
    writer.endObject()
  }
}
