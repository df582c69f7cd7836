/*
 * Serialises DisputeItem.ElectoralRoll as a JSON object with one string member, electoralRollId,
 * and rebuilds the value from such an object. Unknown members are discarded while reading, so
 * extra fields in the input do not cause a failure. Only a missing or null electoralRollId makes
 * reading fail.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is auto generated using the source annotated on [DisputeItem.ElectoralRoll]
 *
 * @see "electoralRollId" Original Type: [String]
 */
@Suppress("DEPRECATION")
class DisputeItem_ElectoralRollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeItem.ElectoralRoll>() {
  private val options: JsonReader.Options = JsonReader.Options.of("electoralRollId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "electoralRollId")

  /**
   * 21 prefix characters, 25 for "DisputeItem.ElectoralRoll" and 1 for the closing parenthesis
   * make 47, the exact capacity.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DisputeItem.ElectoralRoll").append(')') }


  override fun fromJson(reader: JsonReader): DisputeItem.ElectoralRoll {
    var electoralRollId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> electoralRollId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("electoralRollId", "electoralRollId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object for whatever encloses
    // it. The required-member check below runs only once the whole object has been read.
    reader.endObject()

    return DisputeItem.ElectoralRoll(
        electoralRollId = electoralRollId ?: throw Util.missingProperty("electoralRollId",
            "electoralRollId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeItem.ElectoralRoll?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("electoralRollId")
    stringAdapter.toJson(writer, value_.electoralRollId)
    writer.endObject()
  }
}
