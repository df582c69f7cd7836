/*
 * Reads and writes CarTaxDocumentData as a JSON object with six keys, using sub-adapters fetched
 * once from the Moshi instance at construction. fromJson collects values into locals as the keys
 * arrive in any order and skips unknown keys. It builds the object only at the end, so a missing
 * taxStatus is detected only after the whole object has been consumed. toJson writes every key in
 * a fixed order, whether or not its value is null.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarTaxDocumentDataJsonAdapter(moshi: Moshi) : JsonAdapter<CarTaxDocumentData>() {
  /**
   * selectName returns the position of the matched key in this list, so the order here fixes the
   * numbers used in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taxStatus", "vedBand",
      "sixMonthCost", "annualCost", "co2Emissions", "renewTaxUrl")

  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "taxStatus")

  /**
   * This one string adapter is used for both vedBand and renewTaxUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "vedBand")

  // Boxed Float so that JSON nulls are accepted
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "sixMonthCost")

  private val nullableEmissionsAdapter: JsonAdapter<Emissions?> =
      moshi.adapter(Emissions::class.java, emptySet(), "co2Emissions")

  override fun fromJson(reader: JsonReader): CarTaxDocumentData {
    var taxStatus: DocumentStatusItem? = null
    var vedBand: String? = null
    var sixMonthCost: Float? = null
    var annualCost: Float? = null
    var co2Emissions: Emissions? = null
    var renewTaxUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // taxStatus is the only required key: an explicit null throws here, and an absent key
        // throws when the result is built.
        0 -> taxStatus = documentStatusItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("taxStatus", "taxStatus", reader)
        1 -> vedBand = nullableStringAdapter.fromJson(reader)
        // Both costs share nullableFloatAdapter, so either one may be null or absent and then
        // stays null.
        2 -> sixMonthCost = nullableFloatAdapter.fromJson(reader)
        3 -> annualCost = nullableFloatAdapter.fromJson(reader)
        4 -> co2Emissions = nullableEmissionsAdapter.fromJson(reader)
        5 -> renewTaxUrl = nullableStringAdapter.fromJson(reader)
        else -> {
          // Keys outside the options list are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarTaxDocumentData(
        taxStatus = taxStatus ?: throw Util.missingProperty("taxStatus", "taxStatus", reader),
        vedBand = vedBand,
        sixMonthCost = sixMonthCost,
        annualCost = annualCost,
        co2Emissions = co2Emissions,
        renewTaxUrl = renewTaxUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarTaxDocumentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taxStatus")
    documentStatusItemAdapter.toJson(writer, value_.taxStatus)
    writer.name("vedBand")
    nullableStringAdapter.toJson(writer, value_.vedBand)
    writer.name("sixMonthCost")
    nullableFloatAdapter.toJson(writer, value_.sixMonthCost)
    writer.name("annualCost")
    nullableFloatAdapter.toJson(writer, value_.annualCost)
    writer.name("co2Emissions")
    nullableEmissionsAdapter.toJson(writer, value_.co2Emissions)
    writer.name("renewTaxUrl")
    nullableStringAdapter.toJson(writer, value_.renewTaxUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CarTaxDocumentData").append(')')
    }
}
