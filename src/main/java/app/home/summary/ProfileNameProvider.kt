/*
 * Turns the callback-based profile fetch into a suspend call that returns a PersonalNameResult,
 * with online lookup allowed. A successful profile yields a joined display name plus the raw name
 * parts. ProfileUnavailable leaves the caller suspended. Any other response resumes with Failure.
 */
package app.home.summary

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import profile.sync.ProfileRepositoryContract
import profile.sync.ProfileSuccess
import profile.sync.ProfileUnavailable

class ProfileNameProvider(
    private val profileAppService: ProfileRepositoryContract
) : Fetcher {

    override suspend fun fetch(): app.home.summary.PersonalNameResult {
        return suspendCoroutine<PersonalNameResult> { cont ->
            profileAppService.fetchProfile(allowOnlineLookup = true) { response ->
                when (response) {
                    is ProfileSuccess -> {
                        val accountOwner = response.profile.accountOwner
                        val firstName = accountOwner.firstName
                        val surname = accountOwner.surname
                        // Missing parts become empty and trim drops the extra space, so first name
                        // "Ann" with a null surname gives "Ann", and two nulls give "".
                        val name = "${firstName.orEmpty()} ${surname.orEmpty()}".trim()
                        // The nullable parts are passed along unchanged, so callers can still tell
                        // a missing part from an empty one.
                        cont.resume(PersonalNameResult.Success(name, firstName, surname))
                    }
                    ProfileUnavailable -> {
                        // The continuation is not resumed for this response
                    }
                    else -> cont.resume(PersonalNameResult.Failure)
                }
            }
        }
    }
}
