/*
 * Reads and writes DocumentsResponse as a JSON object with one required "groups" array. Converting
 * each element is left to whatever adapter the Moshi instance gives for List<DocumentGroup>, so
 * this class only handles the surrounding object.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.DocumentGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DocumentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")

  /**
   * The parameterized type is built at runtime because List<DocumentGroup> has no class literal,
   * and a plain List::class.java would lose the element type.
   */
  private val listOfDocumentGroupAdapter: JsonAdapter<List<DocumentGroup>> =
      moshi.adapter<List<DocumentGroup>>(Types.newParameterizedType(List::class.java,
      DocumentGroup::class.java), emptySet(), "groups")

  public override fun fromJson(reader: JsonReader): DocumentsResponse {
    var groups: List<DocumentGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "groups" throws at once and a missing one throws once the object closes. An empty
        // array is accepted.
        0 -> groups = listOfDocumentGroupAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groups", "groups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values are skipped, which leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentsResponse(
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    listOfDocumentGroupAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DocumentsResponse").append(')') }
}
