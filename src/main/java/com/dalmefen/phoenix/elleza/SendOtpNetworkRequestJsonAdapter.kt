/*
 * Converts SendOtpNetworkRequest to and from JSON with Moshi. fromJson walks the object's names,
 * matches them against the precompiled options, and reads phoneNumber through the shared nullable
 * string adapter. toJson writes that one field back the same way. An absent or null phoneNumber
 * gives a null property, not an error.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * [GeneratedJsonAdapter(SendOtpNetworkRequest)]
 * ```
 */
internal class SendOtpNetworkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendOtpNetworkRequest>() {
  /**
   * selectName returns index 0 of this list for phoneNumber and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "phoneNumber")

  public override fun fromJson(reader: JsonReader): SendOtpNetworkRequest {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated keys overwrite each other, so the last phoneNumber in the object wins.
        0 -> phoneNumber = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendOtpNetworkRequest(
        phoneNumber = phoneNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendOtpNetworkRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SendOtpNetworkRequest").append(')') }
}
