/*
 * Reads and writes ProvidersResponse as a JSON object with one required providers array. Each
 * element of the array is handled by Moshi's adapter for a List of BroadbandProvider. Unknown keys
 * are skipped, and the list must be present and non-null.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ProvidersResponse].
 */
class ProvidersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProvidersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("providers")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone loses to
   * erasure, so Moshi can choose the adapter for the elements.
   */
  private val providersAdapter: JsonAdapter<List<BroadbandProvider>> =
      moshi.adapter<List<BroadbandProvider>>(Types.newParameterizedType(List::class.java,
      BroadbandProvider::class.java), emptySet(), "providers")

  override fun fromJson(reader: JsonReader): ProvidersResponse {
    var providers: List<BroadbandProvider>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and passes; only a JSON null throws.
        0 -> providers = providersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("providers", "providers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing providers key throws here, after the whole object has been consumed.
    var result = ProvidersResponse(
        providers = providers ?: throw Util.missingProperty("providers", "providers", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ProvidersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("providers")
    providersAdapter.toJson(writer, value_.providers)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ProvidersResponse)"
  }
}
