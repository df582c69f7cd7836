/*
 * Converts CreditScoreHistoryItem to and from a JSON object, taking one delegate adapter per field
 * type from the Moshi instance at construction. fromJson reads keys in any order into nullable
 * locals and skips unknown keys. It builds the item only after the object closes, so required
 * fields are checked once every key has been seen. toJson writes all six keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.creditscorehistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreditScoreHistoryItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditScoreHistoryItem>() {
  /**
   * The position of a name in this list is the index selectName returns, so the order must match
   * the when branches in fromJson; for example, "reportDateTime" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "scoreDelta",
      "reportDateTime", "changeEffectTitle", "changeEffectMessage", "changeReasons")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "score")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null for scoreDelta reads as null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "scoreDelta")

  /**
   * One String adapter serves both required string fields, reportDateTime and changeEffectTitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reportDateTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "changeEffectMessage")

  private val nullableListOfCreditScoreHistoryReasonForChangeAdapter:
      JsonAdapter<List<CreditScoreHistoryReasonForChange>?> =
      moshi.adapter<List<CreditScoreHistoryReasonForChange>?>(Types.newParameterizedType(List::class.java,
      CreditScoreHistoryReasonForChange::class.java), emptySet(), "changeReasons")

  override fun fromJson(reader: JsonReader): CreditScoreHistoryItem {
    // Every field starts as null, so after the loop null means the key never appeared; if a key
    // appears twice, the last value wins.
    var score: Int? = null
    var scoreDelta: Int? = null
    var reportDateTime: String? = null
    var changeEffectTitle: String? = null
    var changeEffectMessage: String? = null
    var changeReasons: List<CreditScoreHistoryReasonForChange>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here at once, while a missing key
          // fails later when the constructor is called.
          score = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("score", "score", reader)
        }
        1 -> {
          // There is no check here, so scoreDelta, changeEffectMessage and changeReasons stay null
          // whether the value is null or the key is absent.
          scoreDelta = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          reportDateTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportDateTime", "reportDateTime", reader)
        }
        3 -> {
          changeEffectTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("changeEffectTitle", "changeEffectTitle", reader)
        }
        4 -> {
          changeEffectMessage = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          changeReasons = nullableListOfCreditScoreHistoryReasonForChangeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // nested content included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"score":700,"reportDateTime":"x"} ends the loop with changeEffectTitle still null,
    // so missingProperty throws for that key here.
    return CreditScoreHistoryItem(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        scoreDelta = scoreDelta,
        reportDateTime = reportDateTime ?: throw Util.missingProperty("reportDateTime",
            "reportDateTime", reader),
        changeEffectTitle = changeEffectTitle ?: throw Util.missingProperty("changeEffectTitle",
            "changeEffectTitle", reader),
        changeEffectMessage = changeEffectMessage,
        changeReasons = changeReasons)
  }

  override fun toJson(writer: JsonWriter, value_: CreditScoreHistoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in declaration order regardless of the input order, and the nullable fields
    // go to their adapters even when null.
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("scoreDelta")
    nullableIntAdapter.toJson(writer, value_.scoreDelta)
    writer.name("reportDateTime")
    stringAdapter.toJson(writer, value_.reportDateTime)
    writer.name("changeEffectTitle")
    stringAdapter.toJson(writer, value_.changeEffectTitle)
    writer.name("changeEffectMessage")
    nullableStringAdapter.toJson(writer, value_.changeEffectMessage)
    writer.name("changeReasons")
    nullableListOfCreditScoreHistoryReasonForChangeAdapter.toJson(writer, value_.changeReasons)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreditScoreHistoryItem").append(')')
  }
}
