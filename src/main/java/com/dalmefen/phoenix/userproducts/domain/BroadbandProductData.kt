/*
 * Holds broadband details tied to a profile address; every other field is optional and defaults to
 * null.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.dalmefen.phoenix.web.domain.profile.ProfileAddress
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadbandProductData(
    val address: ProfileAddress,
    val provider: String? = null,
    val packageType: String? = null,
    val speed: String? = null,
    val monthlyCost: Double? = null
)
