/*
 * Converts an InsuranceDocument to and from a JSON object with Moshi, using adapters fetched once
 * from the Moshi instance. fromJson reads fields in any order, skips unknown names, and uses a bit
 * mask to record which of the five optional fields appeared. If all five appeared, it calls the
 * constructor directly. Otherwise it calls Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes all eight names in a fixed order.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceDocument>() {
  /**
   * selectName returns a name's index in this list, so the order here sets the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("make", "model",
      "registration", "expiryDay", "expiryMonth", "expiryYear", "brand", "premium")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "make")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expiryDay")

  private val nullableInsuranceBrandAdapter: JsonAdapter<InsuranceBrand?> =
      moshi.adapter(InsuranceBrand::class.java, emptySet(), "brand")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "premium")

  /**
   * Looked up on the first read that lacks an optional field, then reused. Two threads may both
   * look it up before either stores it, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InsuranceDocument>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InsuranceDocument").append(')')
      }

  override fun fromJson(reader: JsonReader): InsuranceDocument {
    var make: String? = null
    var model: String? = null
    var registration: String? = null
    var expiryDay: Int? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null
    var brand: InsuranceBrand? = null
    var premium: Double? = null

    // All bits start set, and each optional field clears its own bit when present (expiryDay is
    // bit 3, premium is bit 7). A bit left set tells the default-argument constructor to use that
    // parameter's default.
    var mask = 0xFFFFFFFF.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required string fails here with unexpectedNull, while an
        // absent key fails later with missingProperty.
        0 -> make = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("make", "make",
            reader)
        1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        2 -> registration = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registration", "registration", reader)
        3 -> {
          expiryDay = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          expiryMonth = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          expiryYear = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          brand = nullableInsuranceBrandAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          premium = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff07 means bits 3 to 7 are all clear, so every optional key was present. For example,
    // input with only make, model, registration and expiryDay leaves the mask at 0xfffffff7, so
    // bits 4 to 7 stay set and those four fields take their defaults.
    return if (mask == 0xffffff07.toInt()) {
      @Suppress("UNCHECKED_CAST")
      InsuranceDocument(
        make = make ?: throw Util.missingProperty("make", "make", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        registration = registration ?: throw Util.missingProperty("registration", "registration",
            reader),
        expiryDay = expiryDay,
        expiryMonth = expiryMonth,
        expiryYear = expiryYear,
        brand = brand,
        premium = premium
      )
    } else {
      // The parameter list is the eight field types, then the int mask and the marker type, which
      // together identify Kotlin's synthetic default-argument constructor.
      @Suppress("DEPRECATION")
      constructorRef ?: InsuranceDocument::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, InsuranceBrand::class.java,
          Double::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
      // The trailing null fills the marker slot, and the required strings are still checked for
      // absence before the call.
      constructorRef!!.newInstance(
        make ?: throw Util.missingProperty("make", "make", reader),
        model ?: throw Util.missingProperty("model", "model", reader),
        registration ?: throw Util.missingProperty("registration", "registration", reader),
        expiryDay,
        expiryMonth,
        expiryYear,
        brand,
        premium,
          mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InsuranceDocument?) {
    // Null values are rejected here; to write null, a caller must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("make")
    stringAdapter.toJson(writer, value_.make)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("registration")
    stringAdapter.toJson(writer, value_.registration)
    writer.name("expiryDay")
    nullableIntAdapter.toJson(writer, value_.expiryDay)
    writer.name("expiryMonth")
    nullableIntAdapter.toJson(writer, value_.expiryMonth)
    writer.name("expiryYear")
    nullableIntAdapter.toJson(writer, value_.expiryYear)
    writer.name("brand")
    nullableInsuranceBrandAdapter.toJson(writer, value_.brand)
    writer.name("premium")
    nullableDoubleAdapter.toJson(writer, value_.premium)
    writer.endObject()
  }
}
