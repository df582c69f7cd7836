/*
 * Turns the callback-based profile fetch into a suspend call: execute suspends until
 * FullNameCallback resumes it with the owner's name, which is empty on failure.
 */
package app.profile

import profile.GetProfileOwnerFullNameUseCase
import kotlin.coroutines.suspendCoroutine
import profile.sync.ProfileRepositoryContract

internal class ProfileFullNameRepository(
    private val profileAppService: ProfileRepositoryContract
) : GetProfileOwnerFullNameUseCase {

    override suspend fun execute(): ProfileFullName {
        return suspendCoroutine { continuation ->
            profileAppService.fetchProfile(
                completion = FullNameCallback(continuation)
            )
        }
    }
}
