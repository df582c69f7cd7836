/*
 * Result of loading the rewards club: a Success with wallet, coupons, cashback and perks, or one
 * of two error objects.
 */
package app.rewards

import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import com.dalmefen.phoenix.rewards.club.services.Wallet
import app.eligibility.ClubStatus
import java.math.BigDecimal

sealed class ClubState {
    data class Success(
        val status: String,
        val wallet: Wallet?,
        val referralLink: String?,
        val onboardingUrl: String?,
        val appExclusiveRewardEligible: Boolean,
        val vouchers: List<RewardedVoucher>?,
        val coupons: List<Coupon>?,
        val heroCoupons: List<Coupon>?,
        val rewardChannels: List<RewardChannel>?,
        val firstAccess: Boolean,
        val clubJoinDate: String?,
        val maxRafReward: Int?,
        val rafRewardChannels: List<RafRewardChannel>?,
        val nonPurchaseRewards: List<NonPurchaseReward>?,
        val cashbackPending: BigDecimal,
        val cashbackBalance: BigDecimal,
        val minimumCashbackValue: BigDecimal,
        val cashbackActivities: List<CashbackActivity>?,
        val cashbackOffers: List<CashbackOffer>?,
        val perks: List<AppExclusiveRewardEntities>?
    ) : ClubState(){
        /**
         * Set once at construction, and because it is a body property it is left out of equals,
         * hashCode and toString.
         */
        val isStatusActive = status == ClubStatus.OnboardedClub.typeName
        /**
         * Recomputed on every read. It is true if any voucher is REDEEMABLE, or else if
         * cashbackBalance >= minimumCashbackValue. BigDecimal compareTo ignores scale, so a
         * balance of 10.00 meets a minimum of 10, while null vouchers with a balance of 9.99 give
         * false.
         */
        val canRedeem: Boolean
            get() = vouchers?.any { it.status == "REDEEMABLE" } ?: false || (cashbackBalance >= minimumCashbackValue)
    }

    data object ServiceError : ClubState()
    data object NetworkError : ClubState()
}
