/*
 * Converts CarInsuranceDocument to and from a JSON object with the keys documentId, expiryDate,
 * status and data. fromJson fills locals by key, in any order, and skips unknown keys. It then
 * requires documentId and status and leaves expiryDate and data null when they are absent or null.
 * toJson writes the four keys in a fixed order and hands null optional values to their nullable
 * adapters.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarInsuranceDocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarInsuranceDocument>() {
  /**
   * selectName returns 0 to 3 in this order, matching the when branches in fromJson. It returns -1
   * for an unmatched key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentId", "expiryDate",
      "status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  /**
   * Typed as nullable so that a JSON null for expiryDate is stored as null rather than raising
   * unexpectedNull.
   */
  private val nullableDocumentDateAdapter: JsonAdapter<DocumentDate?> =
      moshi.adapter(DocumentDate::class.java, emptySet(), "expiryDate")

  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

  private val nullableInsuranceDocumentDataAdapter:
      JsonAdapter<InsuranceDocumentData?> = moshi.adapter(InsuranceDocumentData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): CarInsuranceDocument {
    var documentId: String? = null
    var expiryDate: DocumentDate? = null
    var status: DocumentStatusItem? = null
    var data: InsuranceDocumentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documentId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentId", "documentId", reader)
        // There is no null check here, so a null or missing expiryDate simply stays null.
        1 -> expiryDate = nullableDocumentDateAdapter.fromJson(reader)
        // An explicit null status fails at once with its JSON path. A missing status fails later
        // with missingProperty.
        2 -> status = documentStatusItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        3 -> data = nullableInsuranceDocumentDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only documentId and status are required. For example, an object holding just those two keys
    // yields expiryDate = null and data = null.
    return CarInsuranceDocument(
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
        expiryDate = expiryDate,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarInsuranceDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("expiryDate")
    nullableDocumentDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("status")
    documentStatusItemAdapter.toJson(writer, value_.status)
    writer.name("data")
    nullableInsuranceDocumentDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CarInsuranceDocument").append(')') }
}
