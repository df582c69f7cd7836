/*
 * Runs the app's startup sequence as a chain of callbacks. The chain goes from the profile fetch
 * to the account load, then an optional credit report check, an optional pre-populated
 * registration fetch, the cookie consent check and finally the terms check. Each stage passes the
 * caller's callback to the next stage, and the chain pauses whenever it emits a StartupAction the
 * caller must act on. performStartup takes that action back and resumes at the stage that produced
 * it. A RegistrationPendingSubmission built from pre-populated data is threaded through the later
 * stages and returned inside the emitted action. The class keeps no mutable state of its own; all
 * progress lives in the callbacks and the injected services.
 */
package com.dalmefen.phoenix.appservices.startup

import accounts.AccountFailed
import accounts.AccountLoaded
import analytics.AnalyticsService
import com.dalmefen.phoenix.account.AccountAppService
import com.dalmefen.phoenix.appservices.startup.StartupAppService.StartupAction
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import app.webview.StateMachine
import app.creditreport.CreditProfileResponse
import app.creditreport.CreditReportProvider
import app.creditreport.CreditReportSuccessResponse
import app.creditreport.NoCreditFile
import app.creditreport.ReportCancelled
import app.creditreport.ReportSynced
import app.callbacks.VisibilityCheck
import app.activity.ActivityListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import signin.PrePopAddressService
import profile.sync.ProfileRepositoryContract
import data.referencedata.ReferenceDataAppService
import registration.ErrorEvent
import registration.LoadingEvent
import registration.PrePopulationData
import registration.PrePopulationResult
import registration.ReferenceTitleParser
import registration.RetryEvent
import registration.toAddressModel
import registration.toDateModel
import registration.toNameModel
import app.signin.PhoenixSession
import app.terms.LoadedState
import app.terms.ReadyState
import app.terms.TermsCheckResponse
import app.terms.TermsNotUpdated
import app.terms.TermsRepository
import app.terms.TermsUpdated

class NetworkStartupAppService constructor(
    private val profileAppService: ProfileRepositoryContract,
    private val creditReportAppService: CreditReportProvider,
    private val getPrePopRegistrationDataUseCase: PrePopAddressService,
    private val termsAndConditionsAppService: TermsRepository,
    private val accountAppService: AccountAppService,
    private val featureFlagAppService: VisibilityCheck,
    private val analyticsService: AnalyticsService,
    private val errorLoggingProvider: ErrorLogger,
    private val referenceDataAppService: ReferenceDataAppService,
    private val cookieConsentAppService: StateMachine,
    private val signInService: PhoenixSession,
    private val inAppMessageAppService: ActivityListener,
    private val dispatcher: CoroutineDispatcher,
) : StartupAppService {

    /**
     * Thrown by performStartup when it is handed Complete or PromptForTermsAndConditions, the two
     * actions from which the sequence cannot be resumed.
     */
    class UnsupportedResponseException(
        message: String
    ) : Exception(message) {
        companion object
    }

    /**
     * Shared gate reached from the account, credit report, pre-pop and resume paths. When the
     * consent service reports no pending state, the caller gets PromptForCookieConsent carrying
     * the submission. Otherwise the terms check runs with that submission.
     */
    private fun handleCookieConsent(
        callback: (StartupAction) -> Unit,
        registrationPendingSubmission: RegistrationPendingSubmission? = null,
    ) {
        if (cookieConsentAppService.hasPendingState().not()) {
            callback(StartupAction.PromptForCookieConsent(registrationPendingSubmission))
        } else {
            loadTermsAndConditions(
                callback,
                registrationPendingSubmission,
            )
        }
    }

    /**
     * Account results arrive through getAccount's callback and continue in handleAccountResult.
     */
    private fun loadAccount(
        callback: (StartupAction) -> Unit,
    ) = accountAppService.getAccount { response ->
        handleAccountResult(response, callback)
    }

    /**
     * Every invocation of the observeReport callback runs handleCreditReportResult, so each
     * delivered response advances the chain again.
     */
    private fun loadCreditReport(
        callback: (StartupAction) -> Unit,
    ) = creditReportAppService.observeReport { response ->
        handleCreditReportResult(response, callback)
    }

    private fun loadTermsAndConditions(
        callback: (StartupAction) -> Unit,
        registrationPendingSubmission: RegistrationPendingSubmission?,
    ) {

        // Every invocation of the subscribe callback runs handleTermsResult, so each delivered
        // response emits a new action to the caller.
        termsAndConditionsAppService.subscribe { response ->
            handleTermsResult(response, callback, registrationPendingSubmission)
        }
    }

    private fun fetchPrePopRegistration(
        callback: (StartupAction) -> Unit,
    ) {
        // A new scope is created on the injected dispatcher for each fetch, so the actions in this
        // branch are delivered from that coroutine. The launched job is neither kept nor cancelled
        // here.
        CoroutineScope(dispatcher).launch {
            // Any failure while fetching or handling the data is reported as an error event
            try {
                val prePopResult = getPrePopRegistrationDataUseCase.fetchPrePopAddress()
                handlePrePopResult(prePopResult, callback)
            } catch (exception: Exception) {
                handlePrePopResult(ErrorEvent, callback)
            }
        }
    }

    /**
     * Entry stage: the completion lambda ignores any result from the profile fetch and always
     * moves on to loading the account.
     */
    private fun loadProfile(
        callback: (StartupAction) -> Unit,
    ) = profileAppService.fetchProfile(completion = { loadAccount(callback) })

    private fun handleAccountResult(
        result: Any,
        callback: (StartupAction) -> Unit,
    ) {
        // Only AccountLoaded yields a user id. Every other result clears the analytics user id,
        // and only AccountFailed is logged.
        val userId = when (result) {
            is AccountLoaded -> {
                analyticsService.onId(result.accountId)
                result.accountId
            }

            else -> {
                if (result is AccountFailed) {
                    errorLoggingProvider.logError(AccountAppService.AccountIdException("App startup"))
                }
                analyticsService.onClose()
                null
            }
        }

        (signInService.getCredential() as? ValidPhoenixCredential)?.let {
            // Only a ValidPhoenixCredential is rewritten. Its accountId becomes the loaded id, or
            // null for any other account result, which replaces a previously stored id.
            signInService.storeCredential(it.copy(accountId = userId))
        }

        // The feature flag decides whether the credit report check runs. With the flag off,
        // consent is checked next with no pending submission.
        if (featureFlagAppService.isVisible()) {
            loadCreditReport(callback)
        } else {
            handleCookieConsent(callback)
        }
    }

    private fun handleCreditReportResult(
        result: CreditProfileResponse,
        callback: (StartupAction) -> Unit,
    ) {
        // Only NoCreditFile can lead to the pre-pop fetch. A success first records the credit band
        // value in analytics, and any other response goes straight to the consent check.
        when (result) {
            is NoCreditFile -> handleCreditReportError(
                result,
                callback
            )

            is CreditReportSuccessResponse -> {
                analyticsService.onName(result.creditReport.dashboard.creditBand.value.value)
                handleCookieConsent(callback)
            }

            else -> handleCookieConsent(callback)
        }
    }

    private fun handlePrePopResult(
        result: PrePopulationResult,
        callback: (StartupAction) -> Unit,
    ) {
        // LoadingEvent ends this pass with Continue, and ErrorEvent or RetryEvent end it with
        // Stop. When the caller passes either action back to performStartup, the pre-populated
        // data is fetched again.
        when (result) {
            is PrePopulationData -> handleSubmissionResult(result, callback)
            is LoadingEvent -> callback(StartupAction.Continue)
            is ErrorEvent, RetryEvent -> callback(StartupAction.Stop)
        }
    }

    private fun handleSubmissionResult(
        prePopData: PrePopulationData,
        callback: (StartupAction) -> Unit,
    ) {
        // Stays null for under-18 users, so only adults carry a submission into the consent and
        // terms stages.
        var registrationPendingSubmission: RegistrationPendingSubmission? = null
        if (prePopData.isUnder18) {
            // Under 18, no registration is prepared; the credit report service is given
            // ReportSynced instead.
            creditReportAppService.provideCreditReport(ReportSynced)
        } else {
            // For adults, the name, date of birth and address are mapped from the pre-pop data,
            // and titles are resolved against reference data.
            registrationPendingSubmission = RegistrationPendingSubmission(
                nameModel = prePopData.toNameModel(
                    titleParser = ReferenceTitleParser(
                        referenceDataAppService.getTitles()
                    )
                ),
                dobModel = prePopData.toDateModel(),
                addressModel = prePopData.toAddressModel()
            )
        }
        handleCookieConsent(
            callback,
            registrationPendingSubmission
        )
    }

    private fun handleCreditReportError(
        response: NoCreditFile,
        callback: (StartupAction) -> Unit,
    ) {
        // Example: flag on, NoCreditFile with ReportCancelled status, adult pre-pop data and no
        // pending consent state. This path ends in PromptForCookieConsent carrying the built
        // submission. Any other status skips the fetch and goes to the consent check with no
        // submission.
        if (response.creditFileStatus is ReportCancelled) {
            fetchPrePopRegistration(callback)
        } else {
            handleCookieConsent(callback)
        }
    }

    private fun handleTermsError(
        response: TermsCheckResponse,
        callback: (StartupAction) -> Unit,
        registrationPendingSubmission: RegistrationPendingSubmission?,
    ) {
        // A session token takes precedence over the error state.
        val token = signInService.getToken()

        if (token != null) {
            // With a token, the in-app message screen name is set from it and startup completes as
            // if the terms were current. Without a token, ReadyState maps to the network-error
            // action and LoadedState to the service-error action.
            inAppMessageAppService.setScreenName(token)
            callback(StartupAction.Complete(registrationPendingSubmission))
        } else {
            when (response) {
                is ReadyState -> {
                    callback(StartupAction.HasTermsAndConditionsUpdatedNetworkError(registrationPendingSubmission))
                }

                is LoadedState -> {
                    callback(StartupAction.HasTermsAndConditionsUpdatedServiceError(registrationPendingSubmission))
                }

                else -> Unit
            }
        }
    }

    private fun handleTermsResult(
        response: TermsCheckResponse,
        callback: (StartupAction) -> Unit,
        registrationPendingSubmission: RegistrationPendingSubmission?,
    ) {
        // Used only for TermsUpdated, where it becomes storedConsentId; with no session token,
        // orEmpty supplies an empty string in its place.
        val token = signInService.getToken().orEmpty()

        // ReadyState and LoadedState are both routed to handleTermsError. TermsNotUpdated uses its
        // consent id for both the in-app message screen name and the saved username before
        // completing.
        when (response) {
            is TermsUpdated -> {
                callback(
                    StartupAction.PromptForTermsAndConditions(
                        currentVersion = response.currentVersion,
                        storedConsentId = token,
                        registrationPendingSubmission = registrationPendingSubmission,
                    )
                )
            }

            is ReadyState -> handleTermsError(
                response,
                callback,
                registrationPendingSubmission
            )

            is LoadedState -> handleTermsError(
                response,
                callback,
                registrationPendingSubmission
            )

            is TermsNotUpdated -> {
                inAppMessageAppService.setScreenName(response.consentId!!)
                signInService.saveUsername(response.consentId!!)
                callback(StartupAction.Complete(registrationPendingSubmission))
            }
        }
    }

    override fun performStartup(
        action: StartupAction?,
        callback: (action: StartupAction) -> Unit,
    ) {
        // A null action starts at the profile fetch, while any other action resumes the stage that
        // emitted it. Stop and Continue refetch the pre-pop data, and both terms-error actions
        // retry the terms check. PromptForCookieConsent rechecks the consent state, which prompts
        // again if that state is still not pending.
        when (action) {
            is StartupAction.Stop -> {
                fetchPrePopRegistration(
                    callback
                )
            }

            is StartupAction.Continue -> {
                fetchPrePopRegistration(
                    callback
                )
            }

            is StartupAction.HasTermsAndConditionsUpdatedNetworkError -> loadTermsAndConditions(
                callback,
                action.registrationPendingSubmission
            )

            is StartupAction.HasTermsAndConditionsUpdatedServiceError -> loadTermsAndConditions(
                callback,
                action.registrationPendingSubmission
            )

            is StartupAction.PromptForCookieConsent -> handleCookieConsent(
                callback,
                action.registrationPendingSubmission
            )

            is StartupAction.Complete,
            is StartupAction.PromptForTermsAndConditions -> throw UnsupportedResponseException(
                "Unsupported previousResponse: $action"
            )

            null -> loadProfile(callback)
        }
    }
}
