package app.creditreport2

import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission

/**
 * Sealed, so an exhaustive when must handle every state; adding one breaks each such when until it
 * is handled.
 */
sealed class RegistrationNavigationState {
    data object Loading : RegistrationNavigationState()

    data class NavigateToOptIn(
        val pendingSubmission: RegistrationPendingSubmission,
    ) : RegistrationNavigationState()

    data object NavigateToUpdateProfile : RegistrationNavigationState()

    data class ShowTermsAndConditions(
        val currentVersion: Int,
        val storedUserConsentId: String,
    ) : RegistrationNavigationState()

    data object ShowCookieConsent : RegistrationNavigationState()

    data object NetworkError : RegistrationNavigationState()

    data object ServiceError : RegistrationNavigationState()

    data object NavigateToHub : RegistrationNavigationState()
}
