package registration

import com.dalmefen.phoenix.app.domain.profile.addressToProfileAddress
import com.dalmefen.phoenix.auth.AuthRepository
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeInvalid
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeNetworkError
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeServiceError
import com.dalmefen.phoenix.auth.AuthRepository.PasswordChangeResult.PasswordChangeSuccess
import com.dalmefen.phoenix.domain.registration.AccountCredentials
import com.dalmefen.phoenix.domain.registration.CreateRegistrationDetails
import com.dalmefen.phoenix.web.domain.profile.Profile
import com.dalmefen.phoenix.web.domain.profile.ProfilePerson
import com.dalmefen.phoenix.web.domain.profile.ProfileProperty
import profile.sync.ProfileSaveNetworkError
import profile.sync.ProfileSaveSuccess
import profile.sync.ProfileService

/**
 * Creates the sign-in account with the identity provider ([AuthRepository.signUp]) and the user's
 * profile (name, date of birth and address) on the backend ([ProfileService.saveProfile]).
 */
class RegistrationAppService(
    private val authRepository: AuthRepository,
    private val profileService: ProfileService,
) : RegistrationService {

    override suspend fun createAccount(details: AccountCredentials): CreateAccountState =
        when (val result = authRepository.signUp(details.emailAddress, details.password)) {
            PasswordChangeSuccess -> CreateAccountSuccess
            is PasswordChangeInvalid -> CreateAccountInvalidPassword(result.message)
            PasswordChangeNetworkError -> OfflineError
            PasswordChangeServiceError -> RetryableError
        }

    override fun submitRegistration(details: CreateRegistrationDetails, callback: (CreateAccountState) -> Unit) {
        val personalDetails = details.personalDetails
        val profile = Profile(
            accountOwner = ProfilePerson(
                titleId = personalDetails.titleId,
                firstName = personalDetails.firstName,
                surname = personalDetails.lastName,
                dateOfBirth = personalDetails.dateOfBirth
            ),
            persons = emptyList(),
            vehicles = emptyList(),
            properties = listOf(ProfileProperty(id = null, address = addressToProfileAddress(details.address)))
        )
        profileService.saveProfile(profile) { event ->
            callback(
                when (event) {
                    ProfileSaveSuccess -> CreateAccountSuccess
                    ProfileSaveNetworkError -> OfflineError
                    else -> RetryableError
                }
            )
        }
    }
}
