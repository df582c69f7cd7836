/*
 * Drives the credit report screen by sending MyReportFlowState values through a channel.
 * initialize() records whether a deep link asked for the search history tab and emits Started. It
 * then either loads a config URL, when the feature is off, or fetches the credit report and routes
 * the outcome. Later file-status updates arrive through onCreditFileStatus. Every emission goes
 * through emitState, which updates shouldSkipRefresh before sending, so a Refreshing state changes
 * how the next NoCreditFile failure is handled.
 */
package app.pelbevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.FeatureState
import app.callbacks.VisibilityCheck
import app.callbacks.toFeatureState
import app.config.ConfigAppService
import app.creditreport.CreditFileStatus
import app.creditreport.CreditProfileResponse
import app.creditreport.CreditReportProvider
import app.creditreport.CreditReportSuccessResponse
import app.creditreport.KbaQuestionsFile
import app.creditreport.NoCreditFile
import app.creditreport.OtpOrKbaRequiredStatus
import app.creditreport.OtpRequiredStatus
import app.creditreport.ReportDeclined
import app.creditreport.ReportDraft
import app.creditreport.ReportLocked
import app.creditreport.ReportPending
import app.creditreport.ReportQueued
import app.creditreport.ReportStale
import app.creditreport.ReportSynced
import app.creditreport.ReportTimeoutState
import app.creditreport.ReportVerifying
import app.deeplink.DeepLinkAppService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MyReportFlowViewModel(
    private val featureFlagAppService: VisibilityCheck,
    private val configAppService: ConfigAppService,
    private val creditReportAppService: CreditReportProvider,
    private val deeplinkAppService: DeepLinkAppService,
) : ViewModel() {
    companion object {
        /**
         * Wraps the constructor in createFactory, so each create call on the factory builds a new
         * instance with these same services.
         */
        fun createViewModelFactory(
            featureFlagAppService: VisibilityCheck,
            configAppService: ConfigAppService,
            creditReportAppService: CreditReportProvider,
            deepLinkAppService: DeepLinkAppService,
        ): ViewModelProvider.Factory =
            createFactory {
                MyReportFlowViewModel(
                    featureFlagAppService = featureFlagAppService,
                    configAppService = configAppService,
                    creditReportAppService = creditReportAppService,
                    deeplinkAppService = deepLinkAppService,
                )
            }
    }

    /**
     * Set only by emitting Refreshing, and cleared by any later state except Started; while it is
     * true, a NoCreditFile failure skips the status branch and goes to handleConnectionChange.
     */
    private var shouldSkipRefresh = false
    /**
     * One-shot: set by initialize from the deep link and consumed by the first resolveState call.
     */
    private var openSearchHistory = false
    /**
     * Created with default capacity, so it is a rendezvous channel: each send suspends until a
     * collector receives the state, and each state reaches one receiver.
     */
    val eventFlow = Channel<MyReportFlowState>()

    /**
     * Matched by exact KClass, so a subclass of a listed type does not count as a member.
     */
    private val creditEventClasses =
        setOf(
            ReportSynced::class,
            ReportVerifying::class,
            ReportPending::class,
            ReportStale::class,
            ReportLocked::class,
            ReportDraft::class,
            KbaQuestionsFile::class,
            OtpRequiredStatus::class,
            OtpOrKbaRequiredStatus::class,
            ReportDeclined::class,
        )

    private fun resolveState(): MyReportFlowState =
        if (openSearchHistory) {
            // Cleared before returning so the deep-link navigation is produced once; later
            // successes yield Idle.
            openSearchHistory = false
            MyReportFlowState.Navigate(4)
        } else {
            MyReportFlowState.Idle
        }

    private suspend fun handleConnectionChange() {
        if (featureFlagAppService.toFeatureState() == FeatureState.Enabled) {
            emitRefresh()
        } else {
            applyInitialState()
        }
    }

    /**
     * Bridges the callback API: the coroutine stays suspended until observeConfig calls back, then
     * resumes with evdeRioUrl.
     */
    private suspend fun fetchConfig(): String =
        suspendCoroutine { continuation ->
            configAppService.observeConfig { response ->
                continuation.resume(response.evdeRioUrl)
            }
        }

    private suspend fun fetchCreditReport(): CreditProfileResponse =
        suspendCoroutine { continuation ->
            creditReportAppService.observeReport { response ->
                continuation.resume(response)
            }
        }

    private suspend fun routeEvent(event: CreditProfileResponse) {
        when (event) {
            is CreditReportSuccessResponse -> emitState(resolveState())
            is NoCreditFile -> handleFailure(event)
            is ReportTimeoutState -> emitState(MyReportFlowState.Timeout)
            else -> emitState(MyReportFlowState.Unavailable)
        }
    }

    private suspend fun handleFailure(failure: NoCreditFile) {
        // Example: a failure whose reason is ReportLocked, with no Refreshing as the last state,
        // ends as StatusChanged(ReportLocked).
        if (!shouldSkipRefresh && failure.reason::class in creditEventClasses) {
            emitState(MyReportFlowState.StatusChanged(failure.reason))
        } else {
            // Reached when the reason is unlisted or Refreshing was the last state; with the
            // feature enabled this emits Refreshing, otherwise the EvdeRio config state.
            handleConnectionChange()
        }
    }

    private suspend fun emitRefresh() {
        emitState(MyReportFlowState.Refreshing)
    }

    private suspend fun applyInitialState() {
        val url = fetchConfig()
        emitState(MyReportFlowState.EvdeRio(url))
    }

    private suspend fun emitState(state: MyReportFlowState) {
        // The flag is updated before send, so it is already current while send waits for a
        // receiver.
        updateFlagFromState(state)
        eventFlow.send(state)
    }

    // Started leaves the flag as it is; Refreshing sets it, any other state clears it.
    private fun updateFlagFromState(state: MyReportFlowState) {
        when (state) {
            MyReportFlowState.Started -> return
            MyReportFlowState.Refreshing -> {
                shouldSkipRefresh = true
                return
            }
            else -> Unit
        }
        shouldSkipRefresh = false
    }

    fun initialize() {
        // Case-insensitive match; a null tab from the deep link service gives false.
        openSearchHistory =
            deeplinkAppService.consumeCreditReportTab()?.lowercase() == "searchhistory"
        viewModelScope.launch {
            emitState(MyReportFlowState.Started)
            // With the feature off, the report fetch is skipped and only the config URL state
            // follows Started.
            if (featureFlagAppService.toFeatureState() != FeatureState.Enabled) {
                applyInitialState()
            } else {
                routeEvent(fetchCreditReport())
            }
        }
    }

    /**
     * Returns the launched Job. ReportQueued resolves like a successful report; listed OTP or KBA
     * statuses become VerificationRequired, other listed statuses become StatusChanged, and any
     * unlisted status emits nothing.
     */
    fun onCreditFileStatus(creditFileStatus: CreditFileStatus) =
        viewModelScope.launch {
            when {
                creditFileStatus == ReportQueued -> emitState(resolveState())
                creditFileStatus::class in creditEventClasses -> {
                    if (creditFileStatus is OtpRequiredStatus ||
                        creditFileStatus is OtpOrKbaRequiredStatus ||
                        creditFileStatus is KbaQuestionsFile
                    ) {
                        emitState(MyReportFlowState.VerificationRequired(creditFileStatus))
                    } else {
                        emitState(MyReportFlowState.StatusChanged(creditFileStatus))
                    }
                }
            }
        }
}
