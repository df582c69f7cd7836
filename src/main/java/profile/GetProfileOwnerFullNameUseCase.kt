package profile

import app.profile.ProfileFullName

/**
 * Gives the full name of the profile's account owner.
 */
interface GetProfileOwnerFullNameUseCase {
    suspend fun execute(): ProfileFullName
}
