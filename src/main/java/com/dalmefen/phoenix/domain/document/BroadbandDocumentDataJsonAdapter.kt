/*
 * Converts BroadbandDocumentData to and from JSON with Moshi, using one delegate adapter per field
 * type, each built once in the constructor from the supplied Moshi instance. fromJson walks the
 * object's keys, matches each against a fixed name list, fills local variables and then builds the
 * data class. toJson writes all five keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BroadbandDocumentDataJsonAdapter(moshi: Moshi) : JsonAdapter<BroadbandDocumentData>() {
  /**
   * The order of these names sets the indices that selectName returns, so it must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("speed",
      "packageType", "monthlyCost", "broadbandProvider", "rollingContract")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "speed")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "monthlyCost")

  private val nullableBroadbandDocumentProviderAdapter:
      JsonAdapter<BroadbandDocumentProvider?> = moshi.adapter(BroadbandDocumentProvider::class.java,
      emptySet(), "broadbandProvider")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "rollingContract")

  override fun fromJson(reader: JsonReader): BroadbandDocumentData {
    // Every field starts as null, so a key absent from the JSON leaves its property null instead
    // of failing; a key that appears twice keeps its last value.
    var speed: String? = null
    var packageType: String? = null
    var monthlyCost: Double? = null
    var broadbandProvider: BroadbandDocumentProvider? = null
    var rollingContract: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> speed = nullableStringAdapter.fromJson(reader)
        1 -> packageType = nullableStringAdapter.fromJson(reader)
        2 -> monthlyCost = nullableDoubleAdapter.fromJson(reader)
        3 -> broadbandProvider = nullableBroadbandDocumentProviderAdapter.fromJson(reader)
        4 -> rollingContract = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BroadbandDocumentData(
        speed = speed,
        packageType = packageType,
        monthlyCost = monthlyCost,
        broadbandProvider = broadbandProvider,
        rollingContract = rollingContract
    )
  }

  /**
   * Whether keys with null values actually appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: BroadbandDocumentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("speed")
    nullableStringAdapter.toJson(writer, value.speed)
    writer.name("packageType")
    nullableStringAdapter.toJson(writer, value.packageType)
    writer.name("monthlyCost")
    nullableDoubleAdapter.toJson(writer, value.monthlyCost)
    writer.name("broadbandProvider")
    nullableBroadbandDocumentProviderAdapter.toJson(writer, value.broadbandProvider)
    writer.name("rollingContract")
    nullableBooleanAdapter.toJson(writer, value.rollingContract)
    writer.endObject()
  }

  override fun toString(): String {
    // A capacity of 43 is the exact length of the result: 21 characters of prefix, 21 of class
    // name and the closing parenthesis.
    val sb = StringBuilder(43)
    sb.append("GeneratedJsonAdapter(").append("BroadbandDocumentData").append(')')
    return sb.toString()
  }
}
