/*
 * Converts InsuranceDocumentRequest to and from a JSON object with the keys data, expiryDate and
 * metadata. Each field goes through its own adapter, taken from the given Moshi at construction.
 * Reading accepts the keys in any order and builds the request only after the closing brace.
 * Writing always emits the three keys in a fixed order.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.DocumentVehicleMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsuranceDocumentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceDocumentRequest>() {
  /**
   * selectName returns 0, 1 and 2 in this key order, and the branches in fromJson depend on it, so
   * the order here must not change without updating them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "expiryDate", "metadata")

  private val dataAdapter: JsonAdapter<InsuranceDocumentData> =
      moshi.adapter(InsuranceDocumentData::class.java, emptySet(), "data")

  private val expiryDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "expiryDate")

  private val metadataAdapter: JsonAdapter<DocumentVehicleMetadata> =
      moshi.adapter(DocumentVehicleMetadata::class.java, emptySet(), "metadata")

  /**
   * The capacity 46 is the exact length of the result: 21 for the prefix, 24 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InsuranceDocumentRequest").append(')') }

  override fun fromJson(reader: JsonReader): InsuranceDocumentRequest {
    var data_: InsuranceDocumentData? = null
    var expiryDate: String? = null
    var metadata: DocumentVehicleMetadata? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key fails only after the
        // object is closed.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> expiryDate = expiryDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
            "expiryDate", reader)
        2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key raises missingProperty, and the three fields are checked in declaration order.
    return InsuranceDocumentRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        metadata =
        metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsuranceDocumentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("expiryDate")
    expiryDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
