/*
 * Holds the decoded list of home insurance brands, read by a generated Moshi adapter.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsResponse(
    val brands: List<HomeInsuranceBrand>,
)
