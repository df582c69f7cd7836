/*
 * Converts CreditScoreHistory to and from a JSON object holding a single "history" array, passing
 * the array to a List adapter that Moshi builds for CreditScoreHistoryItem. fromJson accepts the
 * key among any other keys, which it skips, and requires it to be present and non-null. toJson
 * writes only that one key.
 */
package com.dalmefen.phoenix.domain.creditscorehistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreditScoreHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditScoreHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("history")

  /**
   * The parameterized List type makes Moshi supply a list adapter that decodes each element with
   * the adapter for CreditScoreHistoryItem.
   */
  private val listOfCreditScoreHistoryItemAdapter: JsonAdapter<List<CreditScoreHistoryItem>> =
      moshi.adapter<List<CreditScoreHistoryItem>>(Types.newParameterizedType(List::class.java,
      CreditScoreHistoryItem::class.java), emptySet(), "history")

  override fun fromJson(reader: JsonReader): CreditScoreHistory {
    var history: List<CreditScoreHistoryItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null array throws here, while an empty array yields an empty history and
          // passes.
          history = listOfCreditScoreHistoryItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("history", "history", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditScoreHistory(
        history = history ?: throw Util.missingProperty("history", "history", reader))
  }

  override fun toJson(writer: JsonWriter, value_: CreditScoreHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history")
    listOfCreditScoreHistoryItemAdapter.toJson(writer, value_.history)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreditScoreHistory").append(')')
  }
}
