/*
 * Claim payload in which expiryDate must be passed but may be null; promoId defaults to null and
 * type to "DAYS_OUT".
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class PerksClaimRequest(
    val expiryDate: String?,
    val promoId: String? = null,
    val type: String = "DAYS_OUT"
)
