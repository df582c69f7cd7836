package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Defines a specific reward channel, its [value] and its rewards [variants].
 */
@Keep
@JsonClass(generateAdapter = true)
data class RewardChannel(
    val channelId: Int,
    val value: Int,
    val heading: String?,
    val variants: List<RewardChannelVariant> = listOf()
)
