/*
 * Retrofit interface for the rewards club and email verification endpoints, and callers must
 * execute or enqueue each returned Call themselves.
 */
package app.rewards

import com.dalmefen.phoenix.rewards.club.services.AppExclusiveRewardUrl
import com.dalmefen.phoenix.rewards.club.services.EmailVerificationStatus
import com.dalmefen.phoenix.rewards.club.services.PerksClaimRequest
import com.dalmefen.phoenix.rewards.club.services.RedeemCashbackBody
import com.dalmefen.phoenix.rewards.club.services.RedeemRewardBody
import com.dalmefen.phoenix.rewards.club.services.WalletResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * None of these functions suspend; each returns a Retrofit Call.
 */
interface RewardsClubApi {
    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path in
     * the base URL.
     */
    @GET("/gb/exampleco/mobile-app/rewards/v1/wallet")
    fun getWallet(): Call<WalletResponse>

    @POST("/gb/exampleco/mobile-app/rewards/v1/update-new-user")
    fun updateNewUser(): Call<Unit>

    /**
     * Shares its path with verifyEmail and is told apart only by the HTTP method.
     */
    @GET("/gb/exampleco/mobile-app/verify/v1/email")
    fun getEmailVerificationStatus(): Call<EmailVerificationStatus>

    @POST("/gb/exampleco/mobile-app/rewards/v1/perks/claim")
    fun claimPerks(@Body body: PerksClaimRequest): Call<AppExclusiveRewardUrl>

    /**
     * redeemReward and redeemCashback post to the same path and are told apart only by the body
     * type serialised.
     */
    @POST("/gb/exampleco/mobile-app/rewards/v2/redeem")
    fun redeemReward(@Body body: RedeemRewardBody): Call<Unit>

    @POST("/gb/exampleco/mobile-app/rewards/v2/redeem")
    fun redeemCashback(@Body body: RedeemCashbackBody): Call<Unit>

    @POST("/gb/exampleco/mobile-app/rewards/v1/auto-onboard")
    fun autoOnboard(): Call<Unit>

    @POST("/gb/exampleco/mobile-app/verify/v1/email")
    fun verifyEmail(): Call<Unit>
}
