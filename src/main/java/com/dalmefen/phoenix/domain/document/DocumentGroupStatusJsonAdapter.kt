/*
 * Reads and writes DocumentGroupStatus as a JSON object whose only recognized key is statuses,
 * passing the array to a List<DocumentStatusItem> adapter built once from the Moshi instance.
 * fromJson skips every other key and throws when statuses is null or absent. toJson rejects a null
 * value and writes the single key back.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DocumentGroupStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentGroupStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statuses")

  private val listOfDocumentStatusItemAdapter: JsonAdapter<List<DocumentStatusItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentStatusItem::class.java),
      emptySet(), "statuses")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DocumentGroupStatus").append(')') }

  override fun fromJson(reader: JsonReader): DocumentGroupStatus {
    var statuses: List<DocumentStatusItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for statuses and -1 for any other key.
      when (reader.selectName(options)) {
        // An explicit null throws here; a missing key is only detected after the loop, through
        // missingProperty.
        0 -> statuses = listOfDocumentStatusItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statuses", "statuses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentGroupStatus(
      statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentGroupStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statuses")
    listOfDocumentStatusItemAdapter.toJson(writer, value_.statuses)
    writer.endObject()
  }
}
