/*
 * Converts SendOtpNetworkResponse to and from JSON with Moshi, reading and writing its single
 * required tokenId string. fromJson loops over the object's names and skips any that are not
 * tokenId. It fails if tokenId is present but null, or if it never appears.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * [GeneratedJsonAdapter(SendOtpNetworkResponse)]
 * ```
 */
internal class SendOtpNetworkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendOtpNetworkResponse>() {
  /**
   * selectName returns 0 for tokenId and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tokenId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "tokenId")

  public override fun fromJson(reader: JsonReader): SendOtpNetworkResponse {
    var tokenId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected at once, with an error naming the reader's path.
        0 -> tokenId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenId",
            "tokenId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendOtpNetworkResponse(
        tokenId = tokenId ?: throw Util.missingProperty("tokenId", "tokenId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendOtpNetworkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenId")
    stringAdapter.toJson(writer, value_.tokenId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SendOtpNetworkResponse").append(')') }
}
