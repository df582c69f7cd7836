/*
 * Converts CarMotNewCarDocument to and from a JSON object with the keys status and expiryDate.
 * Each value is handed to an adapter obtained from the Moshi instance at construction. fromJson
 * reads the keys in any order into local variables and builds the document only once the object
 * ends. toJson always writes both keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarMotNewCarDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<CarMotNewCarDocument>() {
  /**
   * selectName returns the index of the matched key in this list, so the when branches below
   * depend on this order: 0 is status and 1 is expiryDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "expiryDate")

  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

  private val nullableDocumentDateAdapter: JsonAdapter<DocumentDate?> =
      moshi.adapter(DocumentDate::class.java, emptySet(), "expiryDate")

  override fun fromJson(reader: JsonReader): CarMotNewCarDocument {
    var status: DocumentStatusItem? = null
    var expiryDate: DocumentDate? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status throws here, while an absent status is caught only after the
        // object closes; a repeated key overwrites the earlier value.
        0 -> status = documentStatusItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> expiryDate = nullableDocumentDateAdapter.fromJson(reader)
        else -> {
          // Unknown keys make selectName return -1 and are skipped together with their values, so
          // extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarMotNewCarDocument(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        expiryDate = expiryDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarMotNewCarDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    documentStatusItemAdapter.toJson(writer, value_.status)
    writer.name("expiryDate")
    nullableDocumentDateAdapter.toJson(writer, value_.expiryDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CarMotNewCarDocument").append(')')
    }
}
