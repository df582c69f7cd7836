package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Defines a specific reward [type], its [title], [minimumSpend] and its [value].
 */
@Keep
@JsonClass(generateAdapter = true)
data class RewardChannelVariant(
    val type: String,
    val title: String?,
    val minimumSpend: BigDecimal,
    val value: BigDecimal
)
