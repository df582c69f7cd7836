/*
 * Converts VehicleDocumentRequestMetaData to and from a JSON object where registration is required
 * and vehicleType may be null or absent. Neither constructor parameter has a default, so fromJson
 * needs no presence mask and always calls the constructor directly.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class VehicleDocumentRequestMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleDocumentRequestMetaData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("registration", "vehicleType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "registration")

  private val nullableDocumentVehicleAdapter: JsonAdapter<DocumentVehicle?> =
      moshi.adapter(DocumentVehicle::class.java, emptySet(), "vehicleType")

  /**
   * 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = StringBuilder(52)
      .append("GeneratedJsonAdapter(").append("VehicleDocumentRequestMetaData").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): VehicleDocumentRequestMetaData {
    var registration: String? = null
    var vehicleType: DocumentVehicle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null registration throws unexpectedNull right away. A missing key throws
        // missingProperty after the object is closed.
        0 -> registration = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("registration", "registration", reader)
        // vehicleType stays null when absent, so an absent key and an explicit null give the same
        // object.
        1 -> vehicleType = nullableDocumentVehicleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleDocumentRequestMetaData(
        registration ?: throw Util.missingProperty("registration", "registration", reader),
        vehicleType
    )
  }

  /**
   * Throws on a null value instead of writing JSON null. Both keys are always named, and
   * vehicleType is passed on even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleDocumentRequestMetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registration")
    stringAdapter.toJson(writer, value_.registration)
    writer.name("vehicleType")
    nullableDocumentVehicleAdapter.toJson(writer, value_.vehicleType)
    writer.endObject()
  }
}
