/*
 * Converts CarMotDocument to and from a JSON object with the keys expiryDate, status and data.
 * Only status is required. fromJson fails as soon as status is present but null, and fails again
 * after the object closes if status never appeared. expiryDate and data stay null when they are
 * absent. toJson writes all three keys, whether or not their values are null.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarMotDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarMotDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiryDate", "status",
      "data")

  private val nullableDocumentDateAdapter: JsonAdapter<DocumentDate?> =
      moshi.adapter(DocumentDate::class.java, emptySet(), "expiryDate")

  /**
   * The type is non-nullable, so a JSON null for status is caught below rather than stored.
   */
  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

  private val nullableCarMotDocumentDataAdapter: JsonAdapter<CarMotDocumentData?> =
      moshi.adapter(CarMotDocumentData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CarMotDocument {
    var expiryDate: DocumentDate? = null
    var status: DocumentStatusItem? = null
    var carMotDocumentData: CarMotDocumentData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expiryDate = nullableDocumentDateAdapter.fromJson(reader)
        // A status that is present but null throws at once through unexpectedNull, naming the JSON
        // key, instead of waiting for the check at the end.
        1 -> status = documentStatusItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        2 -> carMotDocumentData = nullableCarMotDocumentDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // status is null here only when the key never appeared, which missingProperty reports; for
    // example, {"data":null} fails this way.
    return CarMotDocument(
        expiryDate,
        status ?: throw Util.missingProperty("status", "status", reader),
        carMotDocumentData
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarMotDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("expiryDate")
    nullableDocumentDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("status")
    documentStatusItemAdapter.toJson(writer, value_.status)
    writer.name("data")
    nullableCarMotDocumentDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(36).append("GeneratedJsonAdapter(").append("CarMotDocument")
        .append(')').toString()
  }
}
