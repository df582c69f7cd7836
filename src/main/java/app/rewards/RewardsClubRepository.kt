/*
 * Wraps each rewards club service call in a Retrofit callback. The callback turns the HTTP outcome
 * into one of the app's result types and passes it to a function the caller supplies. Every public
 * method enqueues one call and returns at once, so results arrive later through that function. The
 * repository keeps no state beyond the service and a URL check, which ClaimPerkCallback reads back
 * through its repository reference. In every failure path, Moshi's JsonEncodingException is
 * handled apart from other throwables.
 */
package app.rewards

import android.webkit.URLUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.rewards.club.services.AppExclusiveRewardUrl
import com.dalmefen.phoenix.rewards.club.services.EmailVerificationStatus
import com.dalmefen.phoenix.rewards.club.services.PerksClaimRequest
import com.dalmefen.phoenix.rewards.club.services.RedeemCashbackBody
import com.dalmefen.phoenix.rewards.club.services.RedeemRewardBody
import com.dalmefen.phoenix.rewards.club.services.WalletResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.math.BigDecimal

class RewardsClubRepository(
    private val service: RewardsClubApi,
    internal val urlValidator: (url: String) -> Boolean = URLUtil::isValidUrl
) : RewardsApi {

    override fun fetchRewards(callback: (ClubState) -> Unit) {
        service.getWallet().enqueue(WalletCallback(callback))
    }

    override fun fetchOffers(callback: (RewardsResult) -> Unit) {
        service.verifyEmail().enqueue(RewardsStatusCallback(callback))
    }

    override fun fetchCashbackBalance(callback: (RedeemOutcome) -> Unit) {
        service.autoOnboard().enqueue(JoinClubCallback(callback))
    }

    override fun fetchClubStatus(callback: (RedeemOutcome) -> Unit) {
        service.updateNewUser().enqueue(EnableWalletCallback(callback))
    }

    override fun redeemReward(body: RedeemRewardBody, callback: (RedeemOutcome) -> Unit) {
        service.redeemReward(body).enqueue(RedeemRewardCallback(callback))
    }

    override fun redeemCashback(body: RedeemCashbackBody, callback: (RedeemOutcome) -> Unit) {
        service.redeemCashback(body).enqueue(RedeemCashbackCallback(callback))
    }

    /**
     * type is "DAYS_OUT" when promoCode is null and "PROMO" otherwise. perkId is sent as
     * given, even when null.
     */
    override fun linkAccount(perkId: String?, promoCode: String?, callback: (ExclusiveUrlResult) -> Unit) {
        // ClaimPerkCallback is given this repository so it can apply urlValidator to the URL in
        // the response.
        service.claimPerks(
            PerksClaimRequest(
                expiryDate = perkId,
                promoId = promoCode,
                type = if (promoCode == null) {
                    "DAYS_OUT"
                } else {
                    "PROMO"
                }
            )
        ).enqueue(
            ClaimPerkCallback(callback, this)
        )
    }

    override fun fetchRedeemOptions(callback: (EmailVerificationResult) -> Unit) {
        service.getEmailVerificationStatus().enqueue(EmailVerificationCallback(callback))
    }
}

/**
 * A Moshi encoding or data error becomes ServiceError, and any other throwable, such as an I/O
 * failure, becomes NetworkError.
 */
private class WalletCallback(
    private val callback: (ClubState) -> Unit
) : Callback<WalletResponse> {
    override fun onFailure(call: Call<WalletResponse>, t: Throwable) {
        callback(
            when (t) {
                is JsonEncodingException -> ClubState.ServiceError
                is JsonDataException -> ClubState.ServiceError
                else -> ClubState.NetworkError
            }
        )
    }

    override fun onResponse(call: Call<WalletResponse>, response: Response<WalletResponse>) {
        // takeIf discards error statuses, so the final elvis handles both a non-2xx response and a
        // 2xx response with a null body. Because callback returns Unit, the let block never yields
        // null, so the callback fires once.
        response
            .takeIf { it.isSuccessful }
            ?.body()
            ?.let {
                callback(
                    ClubState.Success(
                        status = it.status,
                        wallet = it.wallet,
                        referralLink = it.referralLink,
                        onboardingUrl = it.onboardingUrl,
                        appExclusiveRewardEligible = it.appExclusiveRewardEligible,
                        vouchers = it.rewards,
                        coupons = it.coupons,
                        heroCoupons = it.heroCoupons,
                        rewardChannels = it.availableRewards.filter { reward -> reward.channelId != Channel.MicroReward.id },
                        firstAccess = it.firstAccess,
                        clubJoinDate = it.clubJoinDate,
                        maxRafReward = it.maxRafReward,
                        rafRewardChannels = it.rafRewards.filter { reward -> reward.channelId != Channel.MicroReward.id },
                        nonPurchaseRewards = it.nonPurchaseRewards?.filter { reward -> reward.channelId != Channel.MicroReward.id },
                        cashbackPending = it.cashbackPending ?: BigDecimal.ZERO,
                        cashbackBalance = it.cashbackBalance ?: BigDecimal.ZERO,
                        minimumCashbackValue = it.minimumCashbackValue ?: BigDecimal.ZERO,
                        cashbackActivities = it.cashbackActivities,
                        cashbackOffers = it.cashbackOffers,
                        perks = it.perks,
                    )
                )
            }
            ?: callback(ClubState.ServiceError)
    }
}

/**
 * Any 2xx response gives Available whatever its body, and any error status gives NotAvailable. On
 * failure, JsonEncodingException maps to NotAvailable and every other throwable maps to
 * ServiceError.
 */
private class RewardsStatusCallback(
    private val callback: (RewardsResult) -> Unit
) : Callback<Unit> {
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        callback(
            when (t) {
                is JsonEncodingException -> RewardsResult.NotAvailable
                else -> RewardsResult.ServiceError
            }
        )
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        callback(
            if (response.isSuccessful) {
                RewardsResult.Available
            } else {
                RewardsResult.NotAvailable
            }
        )
    }
}

private class RedeemCashbackCallback(
    private val callback: (RedeemOutcome) -> Unit
) : Callback<Unit> {

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        callback(
            if (t is JsonEncodingException) {
                RedeemOutcome.Rejected
            } else {
                RedeemOutcome.Accepted
            }
        )
    }

    /**
     * Pending requires both a non-null body and a status of exactly 200. Another 2xx code such as
     * 201 still ends as Rejected, as does any error status, since body() is then null.
     */
    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        callback(
            response
                .body()
                ?.takeIf {
                    response.code() == 200
                }
                ?.let {
                    RedeemOutcome.Pending
                }
                ?: RedeemOutcome.Rejected
        )
    }
}

/**
 * Maps responses the same way as RedeemCashbackCallback: Pending only for status 200 with a body,
 * and Rejected otherwise.
 */
private class JoinClubCallback(
    private val callback: (RedeemOutcome) -> Unit
) : Callback<Unit> {

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        callback(
            if (t is JsonEncodingException) {
                RedeemOutcome.Rejected
            } else {
                RedeemOutcome.Accepted
            }
        )
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        callback(
            response
                .body()
                ?.takeIf {
                    response.code() == 200
                }
                ?.let {
                    RedeemOutcome.Pending
                }
                ?: RedeemOutcome.Rejected
        )
    }
}

/**
 * Response mapping matches RedeemCashbackCallback: status 200 with a non-null body gives Pending,
 * and anything else gives Rejected.
 */
private class EnableWalletCallback(
    private val callback: (RedeemOutcome) -> Unit
) : Callback<Unit> {
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        callback(
            if (t is JsonEncodingException) {
                RedeemOutcome.Rejected
            } else {
                RedeemOutcome.Accepted
            }
        )
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        callback(
            response
                .body()
                ?.takeIf {
                    response.code() == 200
                }
                ?.let {
                    RedeemOutcome.Pending
                }
                ?: RedeemOutcome.Rejected
        )
    }
}

/**
 * Uses the same rule as the other RedeemOutcome callbacks, where only a 200 response carrying a
 * body counts as Pending.
 */
private class RedeemRewardCallback(
    private val callback: (RedeemOutcome) -> Unit
) : Callback<Unit> {

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        callback(
            if (t is JsonEncodingException) {
                RedeemOutcome.Rejected
            } else {
                RedeemOutcome.Accepted
            }
        )
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        callback(
            response
                .body()
                ?.takeIf {
                    response.code() == 200
                }
                ?.let {
                    RedeemOutcome.Pending
                }
                ?: RedeemOutcome.Rejected
        )
    }
}

private class ClaimPerkCallback(
    private val callback: (ExclusiveUrlResult) -> Unit,
    private val repository: RewardsClubRepository
) : Callback<AppExclusiveRewardUrl> {
    /**
     * A JSON encoding error means the claim is Ineligible, while any other throwable means
     * Unavailable.
     */
    override fun onFailure(call: Call<AppExclusiveRewardUrl>, t: Throwable) {
        callback(
            if (t is JsonEncodingException) {
                ExclusiveUrlResult.Ineligible
            } else {
                ExclusiveUrlResult.Unavailable
            }
        )
    }

    override fun onResponse(
        call: Call<AppExclusiveRewardUrl>,
        response: Response<AppExclusiveRewardUrl>
    ) {
        // Success needs four checks in order: a 2xx status, a body, a non-null url, and a url that
        // passes urlValidator. Failing any of them gives Ineligible.
        callback(
            response.takeIf { it.isSuccessful }
                ?.body()
                ?.url
                ?.takeIf { url -> repository.urlValidator(url) }
                ?.let { ExclusiveUrlResult.Success(it) }
                ?: ExclusiveUrlResult.Ineligible
        )
    }
}

private class EmailVerificationCallback(
    private val callback: (EmailVerificationResult) -> Unit
) : Callback<EmailVerificationStatus> {
    /**
     * Only JsonEncodingException gives Failure here; any other throwable is reported as Pending.
     */
    override fun onFailure(call: Call<EmailVerificationStatus>, t: Throwable) {
        callback(
            when (t) {
                is JsonEncodingException -> EmailVerificationResult.Failure
                else -> EmailVerificationResult.Pending
            }
        )
    }

    override fun onResponse(
        call: Call<EmailVerificationStatus>,
        response: Response<EmailVerificationStatus>
    ) {
        callback(
            when {
                // A 2xx response with a body passes its isEmailVerified flag into Success. A 2xx
                // response with no body is treated like an error status and gives Failure.
                response.isSuccessful -> {
                    response.body()
                        ?.let { EmailVerificationResult.Success(it.isEmailVerified) }
                        ?: EmailVerificationResult.Failure
                }
                else -> EmailVerificationResult.Failure
            }
        )
    }
}
