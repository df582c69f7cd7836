/*
 * This is the body for redeeming a reward, and all four fields must be supplied because none has a
 * default.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
data class RedeemRewardBody(
  val rewardId: String,
  val value: BigDecimal,
  val channelId: Int,
  val rewardType: String
)
