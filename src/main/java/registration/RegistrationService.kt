package registration

import com.dalmefen.phoenix.domain.registration.AccountCredentials
import com.dalmefen.phoenix.domain.registration.CreateRegistrationDetails

/**
 * createAccount returns its result; submitRegistration reports through the callback instead.
 */
interface RegistrationService {
    suspend fun createAccount(details: AccountCredentials): CreateAccountState

    fun submitRegistration(details: CreateRegistrationDetails, callback: (CreateAccountState) -> Unit)
}
