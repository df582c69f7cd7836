/*
 * Bundles the wallet data into one value with read-only properties: balances and thresholds are
 * carried as Strings rather than numbers, channels appear both as mapped PurchasableRewardChannel
 * lists and as raw RewardChannel lists, and seven fields may be null.
 */
package app.rewards.wallet

import app.eligibility.ClubStatus
import app.eligibility.PerkDaysOut
import app.cashback.CashbackOffer
import app.eligibility.Coupon
import app.eligibility.VoucherV2
import app.rewards.ui.PurchasableRewardChannel
import com.dalmefen.phoenix.rewards.club.services.RewardChannel
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher

/**
 * As a data class, equals, hashCode and copy() cover all 23 properties, so a change in any one of
 * them makes an unequal instance.
 */
data class GetWalletUseCaseResponse(
    val activationStatus: ClubStatus,
    val firstAccess: Boolean,
    val maxRafReward: String?,
    val availableRewardsChannels: List<PurchasableRewardChannel>,
    val redeemableWallet: String,
    val pendingWallet: String,
    val lifeTimeWallet: String,
    val cashbackBalance: String,
    val rewardCoupons: List<Coupon>?,
    val heroCoupons: List<Coupon>?,
    val vouchers: List<VoucherV2>,
    val shareLink: String?,
    val showCoolingOffPeriodDisclaimer: Boolean,
    val nonPurchasableRewardChannel: List<PurchasableRewardChannel>,
    val rewardChannels: List<RewardChannel>,
    val nonPurchaseRewards: List<RewardChannel>?,
    val pendingCashbackTotal: String,
    val cashbackOffer: List<CashbackOffer>,
    val cashbackReward: RewardedVoucher?,
    val hasRedeemableCashback: Boolean,
    val minimumRedeemableCashbackAmount: String,
    val hasCashbackActivities: Boolean,
    val perkDaysOut: PerkDaysOut?,
)
