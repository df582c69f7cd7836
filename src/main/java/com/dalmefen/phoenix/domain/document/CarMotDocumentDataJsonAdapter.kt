/*
 * Converts CarMotDocumentData to and from a JSON object with Moshi. fromJson scans the object's
 * keys once, matches each key to an index through options and hands the value to that field's
 * adapter. Any key that never appears stays null, so an empty object yields an instance with every
 * field null. toJson writes all six keys in a fixed order, including those whose value is null.
 * The nested adapters are fetched from the Moshi instance once, at construction, and reused on
 * every call.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarMotDocumentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarMotDocumentData>() {
  /**
   * The order of these names fixes the indices 0 to 5 that selectName returns, and the when
   * branches below rely on them, so reordering the names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testNumber",
      "testStatus", "testDate", "odometer", "advisories", "failures")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "testNumber")

  private val nullableDocumentStatusItemAdapter: JsonAdapter<DocumentStatusItem?> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "testStatus")

  private val nullableOdometerAdapter: JsonAdapter<Odometer?> = moshi.adapter(Odometer::class.java,
      emptySet(), "odometer")

  /**
   * Both advisories and failures are Defect, so they share this one adapter.
   */
  private val nullableDefectAdapter: JsonAdapter<Defect?> = moshi.adapter(Defect::class.java,
      emptySet(), "advisories")

  override fun fromJson(reader: JsonReader): CarMotDocumentData {
    var testNumber: String? = null
    var testStatus: DocumentStatusItem? = null
    var testDate: String? = null
    var odometer: Odometer? = null
    var advisories: Defect? = null
    var failures: Defect? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> testNumber = nullableStringAdapter.fromJson(reader)
        1 -> testStatus = nullableDocumentStatusItemAdapter.fromJson(reader)
        2 -> testDate = nullableStringAdapter.fromJson(reader)
        3 -> odometer = nullableOdometerAdapter.fromJson(reader)
        4 -> advisories = nullableDefectAdapter.fromJson(reader)
        5 -> failures = nullableDefectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested value, so an unknown key such as {"extra":{"a":1}}
          // is passed over in one step and the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return CarMotDocumentData(
        testNumber,
        testStatus,
        testDate,
        odometer,
        advisories,
        failures
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarMotDocumentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("testNumber")
    nullableStringAdapter.toJson(writer, value_.testNumber)
    writer.name("testStatus")
    nullableDocumentStatusItemAdapter.toJson(writer, value_.testStatus)
    writer.name("testDate")
    nullableStringAdapter.toJson(writer, value_.testDate)
    writer.name("odometer")
    nullableOdometerAdapter.toJson(writer, value_.odometer)
    writer.name("advisories")
    nullableDefectAdapter.toJson(writer, value_.advisories)
    writer.name("failures")
    nullableDefectAdapter.toJson(writer, value_.failures)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(40).append("GeneratedJsonAdapter(").append("CarMotDocumentData")
        .append(')').toString()
  }
}
