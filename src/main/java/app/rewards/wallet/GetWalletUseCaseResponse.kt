package app.rewards.wallet

import app.eligibility.ClubStatus
import app.eligibility.PerkDaysOut
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher

/**
 * Money amounts are carried as String. rewardCoupons, heroCoupons and nonPurchaseRewards are
 * nullable while the other lists are not, so only those three can be absent rather than empty.
 */
data class GetWalletUseCaseResponse(
    val activationStatus: ClubStatus,
    val firstAccess: Boolean,
    val maxRafReward: String?,
    val availableRewardsChannels: List<AvailableRewardChannel>,
    val redeemableWallet: String,
    val pendingWallet: String,
    val lifeTimeWallet: String,
    val cashbackBalance: String,
    val rewardCoupons: List<RewardCoupon>?,
    val heroCoupons: List<HeroCoupon>?,
    val vouchers: List<RewardedVoucher>,
    val shareLink: String?,
    val showCoolingOffPeriodDisclaimer: Boolean,
    val nonPurchasableRewardChannel: List<RewardedVoucher>,
    val rewardChannels: List<Channel>,
    val nonPurchaseRewards: List<NonPurchasableReward>?,
    val pendingCashbackTotal: String,
    val cashbackOffer: List<PendingCashback>,
    val cashbackReward: RewardedVoucher?,
    val hasRedeemableCashback: Boolean,
    val minimumRedeemableCashbackAmount: String,
    val hasCashbackActivities: Boolean,
    val perkDaysOut: PerkDaysOut?,
)
