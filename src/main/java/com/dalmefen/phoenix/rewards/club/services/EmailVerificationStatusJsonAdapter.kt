/*
 * Converts between a JSON object and EmailVerificationStatus with Moshi. fromJson scans the object
 * and reads only isEmailVerified, skipping all other keys. It fails if that key is missing or
 * null. toJson writes the one key back.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailVerificationStatusJsonAdapter(moshi: Moshi) : JsonAdapter<EmailVerificationStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEmailVerified")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEmailVerified")

  override fun fromJson(reader: JsonReader): EmailVerificationStatus {
    // A nullable holder lets the final check tell a key that never appeared apart from a real
    // false.
    var isEmailVerified: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated keys overwrite one another, so {"isEmailVerified":true,"isEmailVerified":false}
        // yields false.
        0 -> isEmailVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEmailVerified", "isEmailVerified", reader)
        else -> {
          // Unknown names and their values are consumed so the loop can move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Runs only after endObject, so the object has been fully consumed before a missing key is
    // reported.
    return EmailVerificationStatus(
        isEmailVerified = isEmailVerified ?: throw Util.missingProperty("isEmailVerified", "isEmailVerified", reader)
    )
  }

  /**
   * Writing a null value throws here rather than emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value: EmailVerificationStatus?) {
    if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("isEmailVerified")
    booleanAdapter.toJson(writer, value.isEmailVerified)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(45) { append("GeneratedJsonAdapter(").append("EmailVerificationStatus").append(')') }
}
