/*
 * Turns callback-based rewards and participation services into suspend functions and cold flows,
 * and keeps the session store's token in step with club status. Each flow wraps one callback call
 * in suspendCoroutine and emits that single result, so nothing is requested until a collector
 * starts it, and every new collection sends the request again. Membership is read from the stored
 * token. joinClub and setChangeListener skip the participation lookup when the token already
 * matches the onboarded status. A successful lookup or refreshWallet writes a new token.
 */
package app.rewards

import analytics.ScreenActions
import app.eligibility.ClubStatus
import com.dalmefen.phoenix.rewards.club.services.ClubAppClubStatusNetworkException
import com.dalmefen.phoenix.rewards.club.services.ClubAppClubStatusServiceException
import com.dalmefen.phoenix.rewards.club.services.RedeemCashbackBody
import com.dalmefen.phoenix.rewards.club.services.RedeemRewardBody
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import programs.ParticipationResult
import programs.ParticipationService

/**
 * Club rewards repository.
 *
 * @property clubService Club service.
 * @property referAFriendService Participation service facade.
 * @property store Session Store.
 * @property analyticsService Analytics service.
 */
internal class ClubRewardsRepository(
    private val clubService: RewardsApi,
    private val referAFriendService: ParticipationService,
    private val store: SessionStore,
    private val analyticsService: ScreenActions
) : RewardsClubService {

    /**
     * Any other token, including another stored status name, counts as not a member.
     */
    private fun isMember() = store.token == ClubStatus.OnboardedClub.typeName

    override fun observeClubStatus(): Flow<RewardsResult> = flow {
        // The service callback must fire exactly once, because suspendCoroutine accepts only a
        // single resume.
        val result = suspendCoroutine { continuation ->
            clubService.fetchOffers {
                continuation.resume(it)
            }
        }
        emit(result)
    }

    override fun observeWallet(): Flow<RedeemOutcome> = flow {
        val result = suspendCoroutine { continuation ->
            clubService.fetchCashbackBalance {
                continuation.resume(it)
            }
        }
        emit(result)
    }

    override suspend fun joinClub(): ClubStatus =
        suspendCoroutine { continuation ->
            if (isMember()) { continuation.resume(ClubStatus.OnboardedClub) }
            else referAFriendService.fetchParticipation { result ->
                when(result) {
                    is ParticipationResult.Success -> {
                        // Maps the participation status to a ClubStatus and saves its type name,
                        // so later isMember checks see it, before resuming the caller.
                        with(ClubStatus.factory.fromSscStatus(result.sscStatus)) {
                            store.saveToken(this.typeName)
                            continuation.resume(this)
                        }
                    }
                    // Network and service failures are thrown from joinClub as distinct
                    // exceptions, whereas setChangeListener reports both as IneligibleForClub.
                    ParticipationResult.NetworkError -> continuation.resumeWithException(ClubAppClubStatusNetworkException())
                    ParticipationResult.Unavailable -> continuation.resumeWithException(ClubAppClubStatusServiceException())
                }
            }
        }

    override fun observeReferralLink(): Flow<RedeemOutcome> = flow {
        val result = suspendCoroutine { continuation ->
            clubService.fetchClubStatus {
                continuation.resume(it)
            }
        }
        emit(result)
    }

    override fun setChangeListener(callback: (ClubStatus) -> Unit) {
        // A member gets OnboardedClub at once on the calling thread; otherwise the callback runs
        // later from fetchParticipation.
        if (isMember()) callback(ClubStatus.OnboardedClub)
        else referAFriendService.fetchParticipation { result ->
            handleReferralResponse(callback, result)
        }
    }

    private fun handleReferralResponse(callback: (ClubStatus) -> Unit, result: ParticipationResult) {
        // A non-success result of any kind reports IneligibleForClub and leaves the stored token
        // unchanged.
        if (result is ParticipationResult.Success) {
            with(ClubStatus.factory.fromSscStatus(result.sscStatus)) {
                store.saveToken(this.typeName)
                callback(this)
            }
        } else callback(ClubStatus.IneligibleForClub)
    }

    override fun redeemVoucher(
        id: String,
        value: BigDecimal,
        quantity: Int,
        type: String
    ): Flow<RedeemOutcome> = flow {
        // Builds a reward body from the arguments, sends it, and emits the service's outcome once
        // per collection.
        val outcome = suspendCoroutine { continuation ->
            clubService.redeemReward(
                RedeemRewardBody(
                    rewardId = id,
                    value = value,
                    channelId = quantity,
                    rewardType = type
                )
            ) {
                continuation.resume(it)
            }
        }
        emit(outcome)
    }

    override fun observePerks(): Flow<EmailVerificationResult> = flow {
        val result = suspendCoroutine { continuation ->
            clubService.fetchRedeemOptions {
                continuation.resume(it)
            }
        }
        emit(result)
    }

    override suspend fun refreshWallet(): ClubState {
        return suspendCoroutine { continuation ->
            clubService.fetchRewards {
                if (it is ClubState.Success) {
                    // Reports the hero coupon count to analytics, with 0 when the list is null;
                    // three coupons report 3.
                    analyticsService.onIndex(it.heroCoupons?.size ?: 0)
                    // Saves the returned status as the token, so isMember reflects the latest
                    // refresh.
                    store.saveToken(it.status)
                }
                // Resumes with every result, success or not, so failures reach the caller as the
                // returned ClubState rather than as an exception.
                continuation.resume(it)
            }
        }
    }

    override fun claimPerk(perkId: String?, code: String?): Flow<ExclusiveUrlResult> = flow {
        // perkId and code may be null and are passed to linkAccount as they are.
        val result = suspendCoroutine { continuation ->
            clubService.linkAccount(perkId, code) {
                continuation.resume(it)
            }
        }
        emit(result)
    }

    override fun redeemCashbackOffer(
        id: String,
        value: BigDecimal,
        quantity: Int,
        type: String
    ): Flow<RedeemOutcome> = flow {
        // Works like redeemVoucher but sends a cashback body to redeemCashback.
        val outcome = suspendCoroutine { continuation ->
            clubService.redeemCashback(
                RedeemCashbackBody(
                    rewardId = id,
                    rewardType = type,
                    value = value,
                    channelId = quantity
                )
            ) {
                continuation.resume(it)
            }
        }
        emit(outcome)
    }
}
