/*
 * Reads and writes CarMotHistoryUnknownDocument as a JSON object with a single required status
 * key. fromJson skips every other key and throws if status is null. It also throws after the
 * object closes if status never appeared. toJson writes only the status key.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarMotHistoryUnknownDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarMotHistoryUnknownDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): CarMotHistoryUnknownDocument {
    var status: DocumentStatusItem? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit {"status":null} fails here; the later check covers an object such as {} that
        // lacks the key entirely.
        0 -> status = documentStatusItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarMotHistoryUnknownDocument(
        status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarMotHistoryUnknownDocument?) {
    // Null input is refused rather than written as a JSON null; callers that want a null written
    // must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    documentStatusItemAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(50).append("GeneratedJsonAdapter(").append("CarMotHistoryUnknownDocument")
        .append(')').toString()
  }
}
