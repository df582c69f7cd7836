/*
 * Maps between a JSON object and PerkOffer with Moshi. fromJson reads the four known keys in any
 * order into nullable locals and skips the rest. After the object closes, it builds the instance
 * and fails on the first field still unset. toJson always emits the keys in a fixed order: type,
 * expiryDate, daysRemaining, status.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerkOfferJsonAdapter(moshi: Moshi) : JsonAdapter<PerkOffer>() {
  /**
   * The position of each name here is the index that selectName returns, so "daysRemaining" maps
   * to branch 2 below; reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "expiryDate",
      "daysRemaining", "status")

  /**
   * This one String adapter serves type, expiryDate and status alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Uses the primitive int class, so a JSON number such as 30 is read as a plain Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "daysRemaining")

  override fun fromJson(reader: JsonReader): PerkOffer {
    var type: String? = null
    var expiryDate: String? = null
    // Stays null until its key is read, which lets the build step below detect an absent key.
    var daysRemaining: Int? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> expiryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate", "expiryDate", reader)
        // An explicit null is rejected at once, before the rest of the object is read.
        2 -> daysRemaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysRemaining", "daysRemaining", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        else -> {
          // Names not in options, such as "id", are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The checks run in argument order, so an object missing both type and status reports type.
    return PerkOffer(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        daysRemaining = daysRemaining ?: throw Util.missingProperty("daysRemaining", "daysRemaining",
                reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PerkOffer?) {
    // Null values are refused here rather than written as JSON null.
    if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value.expiryDate)
    writer.name("daysRemaining")
    intAdapter.toJson(writer, value.daysRemaining)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(31) { append("GeneratedJsonAdapter(").append("PerkOffer").append(')') }
}
