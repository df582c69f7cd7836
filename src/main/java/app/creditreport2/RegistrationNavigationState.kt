/*
 * Closed set of registration navigation outcomes: each variant is either a singleton or a data
 * class carrying its own values, so a when over them can be exhaustive.
 */
package app.creditreport2

import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission

sealed class RegistrationNavigationState {
    data object LoadingState : RegistrationNavigationState()

    data class NavigateToOptInState(
        val pendingSubmission: RegistrationPendingSubmission,
    ) : RegistrationNavigationState()

    data object NavigateToUpdateProfileState : RegistrationNavigationState()

    /**
     * Holds an integer version and a stored user consent id as a string, compared by value.
     */
    data class ShowTermsAndConditionsState(
        val currentVersion: Int,
        val storedUserConsentId: String,
    ) : RegistrationNavigationState()

    data object ShowCookieConsentState : RegistrationNavigationState()

    data object NetworkErrorState : RegistrationNavigationState()

    data object ServiceErrorState : RegistrationNavigationState()

    data object NavigateToHubState : RegistrationNavigationState()
}
