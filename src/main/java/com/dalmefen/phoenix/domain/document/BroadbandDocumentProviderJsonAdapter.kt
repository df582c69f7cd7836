/*
 * Converts BroadbandDocumentProvider to and from a JSON object whose keys are logo and name, both
 * required strings. fromJson stores each field in a local as its key arrives, in any order, and
 * skips unknown keys. It builds the object only after endObject. toJson writes both keys in a
 * fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BroadbandDocumentProviderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BroadbandDocumentProvider>() {
  /**
   * selectName returns 0 for logo and 1 for name, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logo", "name")

  /**
   * One String adapter serves both fields. A JSON null comes back as null and is rejected in
   * fromJson with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logo")

  override fun fromJson(reader: JsonReader): BroadbandDocumentProvider {
    var logo: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("logo", "logo", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object fails here with missingProperty. An explicit null has
    // already failed while reading.
    return BroadbandDocumentProvider(
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BroadbandDocumentProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BroadbandDocumentProvider").append(')') }
}
