/*
 * Maps sign-up, sign-in and profile-save outcomes onto CreateAccountState. createAccount suspends
 * and returns its state. submitRegistration answers through a callback after two chained backend
 * calls. OfflineError and RetryableError are aliases of CreateAccountInitial and
 * CreateAccountFailure, so callers compare against those singletons.
 */
package registration

import auth.session.NetworkFailureOutcome
import auth.session.SignInAppService
import auth.session.SignInSuccess
import com.dalmefen.phoenix.auth.AuthRepository
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeInvalid
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeNetworkError
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeServiceError
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeSuccess
import com.dalmefen.phoenix.domain.registration.AccountCredentials
import com.dalmefen.phoenix.domain.registration.CreateRegistrationDetails
import com.dalmefen.phoenix.web.domain.profile.ProfilePerson
import profile.sync.ProfileResponseNetworkError
import profile.sync.ProfileResponseSuccess
import profile.sync.ProfileSaveNetworkError
import profile.sync.ProfileSaveSuccess
import profile.sync.ProfileService
import signin.PostSignInActionsUseCase

/**
 * Creates the sign-in account with the identity provider ([AuthRepository.signUp]) and signs in as
 * the new user; saves the name and date of birth into the user's profile on the backend
 * ([ProfileService.saveProfile]).
 */
class RegistrationAppService(
    private val authRepository: AuthRepository,
    private val profileService: ProfileService,
    private val signInAppService: SignInAppService,
    private val postSignInActions: PostSignInActionsUseCase,
) : RegistrationService {

    override suspend fun createAccount(details: AccountCredentials): CreateAccountState =
        when (val result = authRepository.signUp(details.emailAddress, details.password)) {
            // A successful sign-up is followed at once by a sign-in with the same email and
            // password, and the sign-in result decides the state.
            PasswordChangeSuccess -> when (signInAppService.signIn(details.emailAddress, details.password)) {
                // Post-sign-in actions run only on this path, before the success state is
                // returned.
                SignInSuccess -> CreateAccountSuccess.also { postSignInActions.signIn() }
                // Any other sign-in outcome becomes the retryable error, even though the account
                // now exists.
                NetworkFailureOutcome -> OfflineError
                else -> RetryableError
            }
            is PasswordChangeInvalid -> CreateAccountInvalidPassword(result.message)
            // A network failure of the sign-up itself is reported as offline, the same as a failed
            // sign-in.
            PasswordChangeNetworkError -> OfflineError
            PasswordChangeServiceError -> RetryableError
        }

    /**
     * The profile is read first so that the save sends the backend's existing profile with only
     * accountOwner replaced; all other fields are kept as fetched.
     */
    override fun submitRegistration(details: CreateRegistrationDetails, callback: (CreateAccountState) -> Unit) {
        val personalDetails = details.personalDetails
        // When the read is not a success, or carries no profile, the callback runs at once with
        // offline for a network error and retryable otherwise, and no save is attempted.
        profileService.getProfile { response ->
            val profile = (response as? ProfileResponseSuccess)?.profile?.copy(
                accountOwner = ProfilePerson(
                    titleId = personalDetails.titleId,
                    firstName = personalDetails.firstName,
                    surname = personalDetails.lastName,
                    dateOfBirth = personalDetails.dateOfBirth
                )
            ) ?: return@getProfile callback(if (response == ProfileResponseNetworkError) OfflineError else RetryableError)
            // The callback fires exactly once on each path: here with the save's outcome, or
            // earlier on a failed read.
            profileService.saveProfile(profile) { event ->
                callback(
                    when (event) {
                        ProfileSaveSuccess -> CreateAccountSuccess
                        // Any save event other than these two, including a refusal, maps to
                        // retryable.
                        ProfileSaveNetworkError -> OfflineError
                        else -> RetryableError
                    }
                )
            }
        }
    }
}
