package app.rewards

import com.dalmefen.phoenix.rewards.club.services.Wallet
import java.math.BigDecimal
import lw.f_2

interface RewardsClubService {
    /**
     * Carries no detail, so callers learn only whether the action succeeded.
     */
    sealed class ClubActionResult {
        object Success : ClubActionResult()
        object Unavailable : ClubActionResult()
    }

    val clubStatus: f_2<ClubState>
    val wallet: f_2<Wallet>
    val perks: f_2<List<AppExclusiveRewardEntities>>
    val referralLink: f_2<String>

    fun setChangeListener(listener: (ClubState) -> Unit?)
    suspend fun refreshWallet(): ClubActionResult
    suspend fun joinClub(): ClubActionResult
    fun claimPerk(perk: String, couponId: String): f_2<RedeemOutcome>
    /**
     * amount is BigDecimal so money keeps exact decimal places.
     */
    fun redeemVoucher(
        voucherId: String,
        amount: BigDecimal,
        count: Int,
        cardNumberHash: String
    ): f_2<RedeemOutcome>

    /**
     * Takes the same arguments as redeemVoucher but is keyed by offerId.
     */
    fun redeemCashbackOffer(
        offerId: String,
        amount: BigDecimal,
        count: Int,
        cardNumberHash: String
    ): f_2<RedeemOutcome>
}
