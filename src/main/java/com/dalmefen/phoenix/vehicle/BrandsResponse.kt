/*
 * Holds a required list of KnownInsuranceBrand, read and written through
 * BrandsResponseJsonAdapter.
 */
package com.dalmefen.phoenix.vehicle

import com.dalmefen.phoenix.domain.vehicles.KnownInsuranceBrand
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsResponse(
  val brands: List<KnownInsuranceBrand>
)
