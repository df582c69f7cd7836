/*
 * Converts DisputeItem.BankruptcyOrSequestration to and from a JSON object holding one string
 * member, insolvencyOrderId. fromJson walks the object's members, reads the recognised one through
 * stringAdapter and skips the rest. It builds the value only if that member was present and not
 * null. toJson writes the same single member back, so a value written here reads back to an equal
 * one.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.BankruptcyOrSequestration]
 *
 * @see "insolvencyOrderId" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_BankruptcyOrSequestrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.BankruptcyOrSequestration>() {
  /**
   * selectName returns index 0 of this list for "insolvencyOrderId"; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("insolvencyOrderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "insolvencyOrderId")

  /**
   * Capacity 59 is the exact length of the result: 21 characters of prefix, 37 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("DisputeItem.BankruptcyOrSequestration").append(')') }


  override fun fromJson(reader: JsonReader): DisputeItem.BankruptcyOrSequestration {
    var insolvencyOrderId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> insolvencyOrderId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("insolvencyOrderId", "insolvencyOrderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DisputeItem.BankruptcyOrSequestration(
        insolvencyOrderId = insolvencyOrderId ?: throw Util.missingProperty("insolvencyOrderId",
            "insolvencyOrderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeItem.BankruptcyOrSequestration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("insolvencyOrderId")
    stringAdapter.toJson(writer, value_.insolvencyOrderId)
    writer.endObject()
  }
}
