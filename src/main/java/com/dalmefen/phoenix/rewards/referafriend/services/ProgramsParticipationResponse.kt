/*
 * Holds a required status string and a reward list that defaults to null when left out.
 */
package com.dalmefen.phoenix.rewards.referafriend.services

import androidx.annotation.Keep
import com.dalmefen.phoenix.rewards.club.services.RewardChannel
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProgramsParticipationResponse(
    val sscStatus: String,
    val nonPurchaseRewards: List<RewardChannel>? = null
)
