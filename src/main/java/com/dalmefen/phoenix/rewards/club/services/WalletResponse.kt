/*
 * Holds one wallet response decoded from JSON by a Moshi-generated adapter, grouping the wallet
 * with its rewards, coupons, referral details and cashback figures.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Keep stops code shrinking from stripping the class this adapter targets. Absent fields with
 * defaults take those defaults, absent nullable fields become null, and a missing non-null field
 * without a default makes decoding fail.
 */
@Keep
@JsonClass(generateAdapter = true)
data class WalletResponse(
    val status: String,
    val wallet: Wallet,
    val referralLink: String?,
    val onboardingUrl: String?,
    val appExclusiveRewardEligible: Boolean = false,
    val rewards: List<RewardedVoucher> = emptyList(),
    val coupons: List<RewardCoupon> = emptyList(),
    val heroCoupons: List<RewardCoupon> = emptyList(),
    val availableRewards: List<RewardChannel>,
    val firstAccess: Boolean,
    val clubJoinDate: String?,
    val maxRafReward: Int?,
    val rafRewards: List<RewardChannel>,
    val nonPurchaseRewards: List<RewardChannel> = emptyList(),
    val cashbackPending: BigDecimal?,
    val cashbackBalance: BigDecimal?,
    val minimumCashbackValue: BigDecimal?,
    val cashbackActivities: List<WalletCashbackActivity>?,
    val cashbackOffers: List<WalletCashbackOffers>?,
    val perks: List<PerkOffer>?
)
