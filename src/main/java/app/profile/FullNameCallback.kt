/*
 * Maps one profile fetch event to a ProfileFullName and resumes the held continuation with it; a
 * success supplies the owner's first name and surname, any other event two empty strings.
 */
package app.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import profile.sync.ProfileEvent
import profile.sync.ProfileSuccess

internal class FullNameCallback(
    private val continuation: Continuation<ProfileFullName>
) : (ProfileEvent) -> Unit {

    override fun invoke(profileResponse: ProfileEvent) {
        handleResponse(profileResponse)
    }

    private fun handleResponse(profileResponse: ProfileEvent) {
        // Missing name parts resolve to empty strings.
        val fullName = if (profileResponse is ProfileSuccess) {
            val accountOwner = profileResponse.profile.accountOwner
            val firstName = accountOwner.firstName ?: ""
            val lastName = accountOwner.surname ?: ""

            ProfileFullName(
                firstName = firstName,
                surname = lastName
            )
        } else {
            ProfileFullName(
                firstName = "",
                surname = ""
            )
        }

        // Failures also resume with a value, so the awaiting caller never receives an exception
        // from this path.
        continuation.resume(fullName)
    }
}
