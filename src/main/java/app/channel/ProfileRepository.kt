package app.channel

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's profile as the rewards screens need it (RewardsProfileRepository).
 */
interface ProfileRepository {
    fun getProfile(): Flow<ProfileResult>
}
