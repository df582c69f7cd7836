/*
 * Converts VehiclesResponse to and from a JSON object holding a single vehicles array, using the
 * adapter Moshi resolves for List<Vehicle>. Writing always emits the key. Reading skips unknown
 * keys and throws when vehicles is null or missing.
 */
package com.dalmefen.phoenix.vehicle

import com.dalmefen.phoenix.domain.vehicles.Vehicle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehiclesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehiclesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicles")

  /**
   * Resolved once when this adapter is built and reused for every read and write.
   */
  private val vehiclesAdapter: JsonAdapter<List<Vehicle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Vehicle::class.java), emptySet(),
      "vehicles")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VehiclesResponse").append(')') }

  override fun toJson(writer: JsonWriter, value_: VehiclesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicles")
    vehiclesAdapter.toJson(writer, value_.vehicles)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VehiclesResponse {
    var vehicles1: List<Vehicle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated vehicles key overwrites the earlier list, and an explicit null throws at
        // once.
        0 -> vehicles1 = vehiclesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles",
            "vehicles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"vehicles": []} gives an empty list, while {} reaches the missing-property throw.
    return VehiclesResponse(
        vehicles = vehicles1 ?: throw Util.missingProperty("vehicles", "vehicles", reader)
    )
  }
}
