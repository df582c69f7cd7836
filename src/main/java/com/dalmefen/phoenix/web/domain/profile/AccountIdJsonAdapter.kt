/*
 * Converts AccountId to and from a JSON object with one string field, accountId, passing the
 * string itself to Moshi's String adapter.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accountId")

  override fun fromJson(reader: JsonReader): AccountId {
    var accountId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for the accountId key and -1 for any other name, whose name and value
      // are then skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key is caught only after endObject, by
        // missingProperty.
        0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "accountId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountId(
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, and wrapping the adapter with nullSafe lets
   * null through.
   */
  override fun toJson(writer: JsonWriter, value_: AccountId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("AccountId").append(')')
  }
}
