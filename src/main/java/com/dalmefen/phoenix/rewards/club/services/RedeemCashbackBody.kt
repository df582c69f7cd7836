/*
 * This is the body for redeeming cashback: only value is required, and the other fields default to
 * a fresh random UUID string, "CASHBACK" and the RewardsClub channel id.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.dalmefen.phoenix.domain.channel.Channel
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.UUID

@JsonClass(generateAdapter = true)
@Keep
data class RedeemCashbackBody(
  val rewardId: String = UUID.randomUUID().toString(),
  val rewardType: String = "CASHBACK",
  val value: BigDecimal,
  val channelId: Int = Channel.RewardsClub.id
)
