/*
 * Defines the startup contract. performStartup reports each pause in the sequence as a
 * StartupAction, and the caller passes that action back to resume.
 */
package com.dalmefen.phoenix.appservices.startup

import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission

interface StartupAppService {
    /**
     * Every action except Continue and Stop carries the pending registration submission, or null,
     * so it survives from one resumed call to the next.
     */
    sealed class StartupAction {
        data class Complete(val registrationPendingSubmission: RegistrationPendingSubmission?) :
            StartupAction()

        data class HasTermsAndConditionsUpdatedNetworkError(
            val registrationPendingSubmission: RegistrationPendingSubmission?
        ) : StartupAction()

        data class HasTermsAndConditionsUpdatedServiceError(
            val registrationPendingSubmission: RegistrationPendingSubmission?
        ) : StartupAction()

        /**
         * Continue and Stop come from the pre-populated data fetch; passing either back to
         * performStartup triggers that fetch again.
         */
        object Continue : StartupAction()

        object Stop : StartupAction()

        data class PromptForCookieConsent(
            val registrationPendingSubmission: RegistrationPendingSubmission?
        ) : StartupAction()

        /**
         * storedConsentId holds the session token, or an empty string when there is none.
         */
        data class PromptForTermsAndConditions(
            val currentVersion: Int,
            val storedConsentId: String,
            val registrationPendingSubmission: RegistrationPendingSubmission?,
        ) : StartupAction()
    }

    /**
     * Orchestrates the calls for performing startup operations: profile, account, credit report,
     * pre-populated registration data, cookie consent and terms and conditions.
     */
    fun performStartup(
        action: StartupAction? = null,
        callback: (action: StartupAction) -> Unit,
    )
}
