package programs

import app.rewards.RewardsClubService.ClubActionResult
import kotlinx.coroutines.flow.Flow

/**
 * The rewards club status of the user from the participation fetch (ParticipationRepository).
 */
interface ReferAFriendAppService {
    fun observeSscStatus(): Flow<ParticipationResult>
    fun clear()
    fun observeClubStatus(): Flow<ClubActionResult>

    /** The participation result, as the splash reads it. */
    fun participation(): Flow<ParticipationResult> = observeSscStatus()
}

typealias ParticipationRepositoryContract = ReferAFriendAppService
