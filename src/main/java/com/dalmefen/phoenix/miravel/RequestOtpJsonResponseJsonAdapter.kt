/*
 * Reads and writes RequestOtpJsonResponse with Moshi, without reflecting over its fields. fromJson
 * walks the object and records in a bit mask which properties appeared. When all appeared, it
 * calls the primary constructor. Otherwise it looks up the synthetic default-arguments constructor
 * once and caches it. toJson always writes the single key, even when its value is null.
 */
package com.dalmefen.phoenix.miravel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RequestOtpJsonResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestOtpJsonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sendAttemptsLeft")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "sendAttemptsLeft")

  @Volatile
  private var constructorRef: Constructor<RequestOtpJsonResponse>? = null

  override fun fromJson(reader: JsonReader): RequestOtpJsonResponse? {
    var sendAttemptsLeft: Int? = null
    // Starts as -1 with every bit set; bit 0 is cleared once sendAttemptsLeft is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sendAttemptsLeft = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra server fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -2, with only bit 0 cleared, meaning the key was seen, even as an explicit
    // JSON null.
    if (mask0 == 0xfffffffe.toInt()) {
      return RequestOtpJsonResponse(
          sendAttemptsLeft = sendAttemptsLeft
      )
    }
    // The field was absent: let the default-arguments constructor supply its default.
    val localConstructor: Constructor<RequestOtpJsonResponse> =
        this.constructorRef ?:
        RequestOtpJsonResponse::class.java.getDeclaredConstructor(
        Int::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Set bits in mask0 tell the synthetic constructor which parameters take their defaults; the
    // trailing null fills the marker slot.
    return localConstructor.newInstance(
        sendAttemptsLeft,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestOtpJsonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sendAttemptsLeft")
    nullableIntAdapter.toJson(writer, value_.sendAttemptsLeft)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RequestOtpJsonResponse").append(')')
    }
}
