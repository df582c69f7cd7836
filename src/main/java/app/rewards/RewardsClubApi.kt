package app.rewards

import com.dalmefen.phoenix.rewards.club.services.AppExclusiveRewardUrl
import com.dalmefen.phoenix.rewards.club.services.EmailVerificationStatus
import com.dalmefen.phoenix.rewards.club.services.PerksClaimRequest
import com.dalmefen.phoenix.rewards.club.services.RedeemCashbackBody
import com.dalmefen.phoenix.rewards.club.services.RedeemRewardBody
import com.dalmefen.phoenix.rewards.club.services.WalletResponse
import wx.d_2
import app.json.annotations.a_2
import app.json.annotations.f_2
import app.json.annotations.o_2

/**
 * None of these functions suspend; each returns d_2.
 */
interface RewardsClubApi {
    @f_2("/gb/exampleco/mobile-app/rewards/v1/wallet")
    fun getWallet(): d_2<WalletResponse>

    /**
     * Takes no body and returns Unit, so only success or failure is observable.
     */
    @o_2("/gb/exampleco/mobile-app/rewards/v1/update-new-user")
    fun updateNewUser(): d_2<Unit>

    /**
     * Shares its path with verifyEmail; the two differ in annotation and return type.
     */
    @f_2("/gb/exampleco/mobile-app/verify/v1/email")
    fun getEmailVerificationStatus(): d_2<EmailVerificationStatus>

    @o_2("/gb/exampleco/mobile-app/rewards/v1/perks/claim")
    fun claimPerks(@a_2 body: PerksClaimRequest): d_2<AppExclusiveRewardUrl>

    /**
     * redeemCashback uses this same path; only the body type differs.
     */
    @o_2("/gb/exampleco/mobile-app/rewards/v2/redeem")
    fun redeemReward(@a_2 body: RedeemRewardBody): d_2<Unit>

    @o_2("/gb/exampleco/mobile-app/rewards/v2/redeem")
    fun redeemCashback(@a_2 body: RedeemCashbackBody): d_2<Unit>

    @o_2("/gb/exampleco/mobile-app/rewards/v1/auto-onboard")
    fun autoOnboard(): d_2<Unit>

    @o_2("/gb/exampleco/mobile-app/verify/v1/email")
    fun verifyEmail(): d_2<Unit>
}
