/*
 * Reads and writes HomeInsuranceDocument as a JSON object whose four keys, type, status,
 * expiryDate and data, are all required and non-null. Each value goes to an adapter obtained from
 * Moshi for its type. fromJson collects the values into local nullable variables while scanning
 * the object, skips unknown keys, and checks for absent keys only after endObject. toJson writes
 * the four keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeInsuranceDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInsuranceDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "expiryDate",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter<DocumentStatusItem>(DocumentStatusItem::class.java, emptySet(), "status")

  private val documentDateAdapter: JsonAdapter<DocumentDate> =
      moshi.adapter<DocumentDate>(DocumentDate::class.java, emptySet(), "expiryDate")

  private val homeInsuranceDocumentDataAdapter: JsonAdapter<HomeInsuranceDocumentData> =
      moshi.adapter<HomeInsuranceDocumentData>(HomeInsuranceDocumentData::class.java, emptySet(),
      "data")

  /**
   * Capacity 43 equals the final length: 21 prefix characters, 21 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HomeInsuranceDocument").append(')') }

  override fun fromJson(reader: JsonReader): HomeInsuranceDocument {
    var type: String? = null
    var status: DocumentStatusItem? = null
    var expiryDate: DocumentDate? = null
    var data_: HomeInsuranceDocumentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, at the value, through unexpectedNull, while a key that
        // never appears fails later through missingProperty. A repeated key overwrites the earlier
        // value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> status = documentStatusItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        2 -> expiryDate = documentDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
            "expiryDate", reader)
        3 -> data_ = homeInsuranceDocumentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the error names type
    // first, then status, expiryDate and data.
    return HomeInsuranceDocument(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeInsuranceDocument?) {
    // Callers that need null output must wrap this adapter with nullSafe, which handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    documentStatusItemAdapter.toJson(writer, value_.status)
    writer.name("expiryDate")
    documentDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("data")
    homeInsuranceDocumentDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
