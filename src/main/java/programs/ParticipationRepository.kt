/*
 * Wraps the callback-based ParticipationService in cold flows, and each flow emits one result per
 * collection by suspending until the callback resumes it. On success, observeSscStatus saves the
 * received status through saveToken. observeClubStatus compares a fresh status with
 * clubStatusStore.token, so its answer can change after observeSscStatus or clear() has run.
 */
package programs

import app.eligibility.ClubStatus
import app.rewards.RewardsClubService.ClubActionResult
import app.rewards.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ParticipationRepository(
        private val service: ParticipationService,
        private val clubStatusStore: SessionStore
) : ParticipationRepositoryContract {

    override fun observeSscStatus(): Flow<ParticipationResult> =
     flow {
         // Each collection sends a new request. suspendCoroutine may be resumed only once, so the
         // callback must fire exactly once; a second resume would throw.
         emit(suspendCoroutine<ParticipationResult> { cont ->
             service.fetchParticipation { response ->
                 if (response is ParticipationResult.Success) {
                     // Only a Success updates the stored token, so failures leave any earlier
                     // value in place.
                     clubStatusStore.saveToken(response.sscStatus)
                 }
                 cont.resume(response)
             }
         })
     }

    override fun clear() {
        clubStatusStore.clearSession()
    }

    override fun observeClubStatus(): Flow<ClubActionResult> =
     flow {
         emit(suspendCoroutine<ClubActionResult> { cont ->
             service.fetchParticipation { response ->
                 cont.resume(when (response) {
                     is ParticipationResult.Success -> when (response.sscStatus) {
                         // If the fresh status equals the stored token or either excluded type
                         // name, the result is Unavailable. For example, with a stored token "X",
                         // a fresh status "X" is Unavailable.
                         clubStatusStore.token,
                         ClubStatus.IneligibleForClub.typeName,
                         ClubStatus.UnknownClub.typeName -> ClubActionResult.Unavailable
                         else -> when (clubStatusStore.isLoggedIn()) {
                             // A different status yields Unknown only when the session is logged
                             // out. Any response other than Success also gives Unavailable.
                             true -> ClubActionResult.Unavailable
                             false -> ClubActionResult.Unknown
                         }
                     }
                     else -> ClubActionResult.Unavailable
                 })
             }
         })
     }
}
