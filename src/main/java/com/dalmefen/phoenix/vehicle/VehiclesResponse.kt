/*
 * Holds a required vehicles list, read and written by VehiclesResponseJsonAdapter.
 */
package com.dalmefen.phoenix.vehicle

import com.dalmefen.phoenix.domain.vehicles.Vehicle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehiclesResponse(
  val vehicles: List<Vehicle>
)
