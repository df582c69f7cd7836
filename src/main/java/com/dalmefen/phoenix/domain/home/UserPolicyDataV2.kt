/*
 * Mirrors one policy record as received in JSON. @JsonClass(generateAdapter = true) has Moshi
 * generate its adapter, and endDate is the only required date field.
 */
package com.dalmefen.phoenix.domain.home

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UserPolicyDataV2(
    val channelId: Int,
    val itemId: String,
    val productType: String,
    val providerName: String?,
    val identifier: String?,
    val annualPremium: BigDecimal?,
    val subtitle: String?,
    val startDate: String?,
    val endDate: String,
    val policyIdentifier: String?,
    val expiry: PolicyExpiry,
    val imageUrl: String?
)
