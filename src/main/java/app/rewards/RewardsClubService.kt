/*
 * Contract for the rewards club. It gives Flow streams for club status, wallet, perks and referral
 * link, suspend calls for refreshing the wallet and joining, and Flow-returning calls to claim
 * perks and redeem vouchers or cashback offers.
 */
package app.rewards

import app.eligibility.ClubStatus
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

interface RewardsClubService {
    sealed class ClubActionResult {
        object Success : ClubActionResult()
        object Unavailable : ClubActionResult()
        object Unknown : ClubActionResult()
    }

    fun observeClubStatus(): Flow<RewardsResult>
    fun observeWallet(): Flow<RedeemOutcome>
    fun observePerks(): Flow<EmailVerificationResult>
    fun observeReferralLink(): Flow<RedeemOutcome>

    fun setChangeListener(callback: (ClubStatus) -> Unit)
    suspend fun refreshWallet(): ClubState
    suspend fun joinClub(): ClubStatus
    fun claimPerk(perkId: String?, code: String?): Flow<ExclusiveUrlResult>
    /**
     * redeemVoucher and redeemCashbackOffer take the same parameters and both emit RedeemOutcome
     * values.
     */
    fun redeemVoucher(
        voucherId: String,
        amount: BigDecimal,
        count: Int,
        cardNumberHash: String
    ): Flow<RedeemOutcome>

    fun redeemCashbackOffer(
        offerId: String,
        amount: BigDecimal,
        count: Int,
        cardNumberHash: String
    ): Flow<RedeemOutcome>
}
