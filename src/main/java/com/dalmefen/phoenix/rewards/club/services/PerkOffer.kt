/*
 * Holds one offer's four required fields; the expiry date stays an unparsed string.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class PerkOffer(
    val type: String,
    val expiryDate: String,
    val daysRemaining: Int,
    val status: String
)
