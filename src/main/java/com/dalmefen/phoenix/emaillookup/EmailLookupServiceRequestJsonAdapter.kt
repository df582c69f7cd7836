/*
 * Reads and writes EmailLookupServiceRequest as a one-key JSON object, requiring email to be
 * present and non-null and skipping any other keys.
 */
package com.dalmefen.phoenix.emaillookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailLookupServiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailLookupServiceRequest>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): EmailLookupServiceRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once and names the property, while a missing key is
          // only detected after the object ends.
          email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If email is still null here, the key never appeared, so missingProperty raises the error.
    return EmailLookupServiceRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmailLookupServiceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)

    writer.endObject()
  }

  /**
   * 47 is the exact length of GeneratedJsonAdapter(EmailLookupServiceRequest).
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EmailLookupServiceRequest").append(')')
    }
}
