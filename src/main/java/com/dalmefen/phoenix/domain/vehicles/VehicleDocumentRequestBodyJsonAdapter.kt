/*
 * Converts VehicleDocumentRequestBody to and from a JSON object with keys expiryDate, data and
 * metadata, handing each value to an adapter taken from Moshi at construction. fromJson records
 * which optional keys appeared in a bit mask, then calls either the plain constructor or a cached
 * reflective one that applies defaults. toJson writes all three keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class VehicleDocumentRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDocumentRequestBody>() {

  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "expiryDate", "data", "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiryDate")

  private val nullableVehicleDocumentRequestDataAdapter:
      JsonAdapter<VehicleDocumentRequestData?> = moshi.adapter(
      VehicleDocumentRequestData::class.java, emptySet(), "data")

  private val vehicleDocumentRequestMetaDataAdapter: JsonAdapter<VehicleDocumentRequestMetaData>
      = moshi.adapter(VehicleDocumentRequestMetaData::class.java, emptySet(), "metadata")

  /**
   * Looked up on the first read that is missing an optional key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleDocumentRequestBody>? = null

  override fun toString(): String = StringBuilder(48)
      .append("GeneratedJsonAdapter(").append("VehicleDocumentRequestBody").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): VehicleDocumentRequestBody {
    var expiryDate: String? = null
    var data: VehicleDocumentRequestData? = null
    var metadata: VehicleDocumentRequestMetaData? = null
    // All bits start set. Bit 0 clears when expiryDate appears and bit 1 when data appears, even
    // if the value is null, so an explicit null is kept instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expiryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableVehicleDocumentRequestDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit null fails here, while an absent metadata key fails only after the loop.
        2 -> metadata = vehicleDocumentRequestMetaDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return VehicleDocumentRequestBody(
          expiryDate,
          data,
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
      )
    } else {
      // If the input holds only metadata, the mask stays -1. The Kotlin default-argument
      // constructor takes the mask and a marker, and fills both expiryDate and data with their
      // defaults. If expiryDate is also present, the mask is 0xfffffffe and only data falls back
      // to its default.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<VehicleDocumentRequestBody> =
          this.constructorRef ?:
          VehicleDocumentRequestBody::class.java.getDeclaredConstructor(String::class.java,
              VehicleDocumentRequestData::class.java, VehicleDocumentRequestMetaData::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          expiryDate,
          data,
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VehicleDocumentRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiryDate")
    nullableStringAdapter.toJson(writer, value_.expiryDate)
    writer.name("data")
    nullableVehicleDocumentRequestDataAdapter.toJson(writer, value_.data)
    writer.name("metadata")
    vehicleDocumentRequestMetaDataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
