/*
 * Holds BigDecimal balance amounts that Moshi maps from JSON; only lifetime may be null.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
data class Wallet(
        val redeemable: BigDecimal,
        val pending: BigDecimal,
        val lifetime: BigDecimal?,
        val processing: BigDecimal,
        val total: BigDecimal,
        val redeemed: BigDecimal
)
