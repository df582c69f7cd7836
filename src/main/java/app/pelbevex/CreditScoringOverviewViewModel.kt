/*
 * Holds the credit scoring overview screen state and turns user actions into analytics events and
 * navigation. loadInitialData starts three coroutines: the report fetch, the recent alert count
 * and the negative factor count. It then reads four feature flags synchronously, and each result
 * is written into the shared PelbeVexUiState through MutableStateFlow.update. fetchCreditReport
 * stores the report response in alertCountState, and creditReportFlow re-emits only the successful
 * reports from it. Click handlers log an interaction through eventSink, then navigate to an in-app
 * or external web page with a freshly generated session id.
 */
package app.pelbevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.BorrowingRoutes
import analytics.ChatAgentButton
import analytics.Chip
import analytics.SimpleInteraction
import analytics.SurveyButton
import app.config.ProductUrlService
import app.creditreport.CreditProfileResponse
import app.creditreport.CreditReportSuccessResponse
import app.dashboard2.CreditFileAlertRepository
import app.dashboard2.ThingsToWorkOnProvider
import app.share.OverviewTab
import app.ui.composables.Visibility
import app.webview.BarVisibility
import app.webview.ExternalBrowserType
import app.webview.StandardWebPage
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.WebBrowser

internal class CreditScoringOverviewViewModel(
    serviceLocator: AppComponent,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val productUrlService: ProductUrlService,
    private val getCreditFileAlertCountUseCase: CreditFileAlertRepository,
    private val getNegativeScoreFactorsUseCase: ThingsToWorkOnProvider
) : ViewModel() {

    companion object

    private val dashboardRepository = serviceLocator.surveyService
    private val eventSink = serviceLocator.customerSupport
    private val navigator = serviceLocator.networkClient
    private val uuidProvider = serviceLocator.uuidGeneratorService
    private val browserLauncher = serviceLocator.paymentGateway

    /**
     * Latest response from fetchCreditReport, whether it succeeded or failed; it stays null until
     * the first fetch completes and is the only source for creditReportFlow.
     */
    private val alertCountState = MutableStateFlow<CreditProfileResponse?>(null)

    private val mutableUiState = MutableStateFlow(PelbeVexUiState())

    val uiState: StateFlow<PelbeVexUiState> = mutableUiState

    // Emits the credit report of every successful response.
    val creditReportFlow = flow {
        // Collecting a StateFlow never completes, so this flow stays active as long as its
        // collector does; the initial null and any non-success values are skipped, and values
        // replaced quickly may be conflated.
        alertCountState.collect { response ->
            if (response is CreditReportSuccessResponse) {
                emit(response.creditReport)
            }
        }
    }

    /**
     * Reads the flag afresh on every call, so calling it again re-syncs globalChatAgentUiState
     * with the current flag value.
     */
    fun updateGlobalChatAgent() {
        val isEnabled = isFeatureEnabledUseCase(FeatureFlag.GlobalChatAgent)
        mutableUiState.update {
            it.copy(
                globalChatAgentUiState = when (isEnabled) {
                    true -> Visibility.Visible
                    false -> Visibility.Invisible
                }
            )
        }
    }

    fun onEvent(event: AnalyticsEvent) {
        eventSink.onNavigate(event)
    }

    /**
     * The three launches run concurrently and may finish in any order; each touches a different
     * field, and update applies its change atomically, so none overwrites another's result.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            fetchCreditReport()
        }
        viewModelScope.launch {
            // A failed Result, or a null count, leaves alertCount at its previous value rather
            // than clearing it.
            getCreditFileAlertCountUseCase.fetchRecentAlertCount(false).getOrNull()
                ?.let { count ->
                    mutableUiState.update { it.copy(alertCount = count) }
                }
        }
        viewModelScope.launch {
            // Only the number of items is kept; for example, three things to work on give
            // factorsCount 3.
            val count = getNegativeScoreFactorsUseCase.getThingsToWorkOn()
            mutableUiState.update {
                it.copy(
                    factorsCount = count.size
                )
            }
        }
        // These flag reads do not wait for the launched work above and fill their fields straight
        // away.
        updateFutureCxState()
        updateBorrowingEnabled()
        updateGlobalChatAgent()
        updateAiSearch()
    }

    fun updateFutureCxState() = mutableUiState.update {
        it.copy(
            isFullCreditReportFutureCXEnabled = isFeatureEnabledUseCase(FeatureFlag.FullCreditReportFutureCxEnabled)
        )
    }

    /**
     * Bridges the callback-based observeReport into a suspend call that returns once the callback
     * resumes it with a response.
     */
    suspend fun fetchCreditReport() {
        val result =
            suspendCoroutine { continuation ->
                val reportRepo = dashboardRepository
                reportRepo.observeReport { response ->
                    if (response is CreditReportSuccessResponse) {
                        val band = response.creditReport.dashboard.creditBand.value.value
                        dashboardRepository.provideCreditReport(
                            response.creditFileStatus,
                            response.creditReport
                        )
                        eventSink.onName(band)
                    }
                    // Every response, failed ones included, resumes the caller, so a failure still
                    // ends the wait and is stored below.
                    continuation.resume(response)
                }
            }
        // A success response here reaches creditReportFlow; a response equal to the current value
        // is not re-emitted by the StateFlow.
        alertCountState.value = result
    }

    fun openUrl(url: String) {
        openExternalLink(url)
    }

    /**
     * Logs the SurveyButton interaction before navigating, then opens motorInsuranceUrl as an
     * authenticated in-app page with a blank title and only a back button.
     */
    fun onReportClicked() {
        eventSink.onNavigate(SimpleInteraction(SurveyButton))

        navigator.navigate(
            WebBrowser(
                StandardWebPage(
                    title = "",
                    url = productUrlService.motorInsuranceUrl(),
                    urlSessionId = uuidProvider.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.BackButtonOnlyVisible
                )
            )
        )
    }

    /**
     * Follows the same pattern as onReportClicked but opens productUrl, with
     * loadNewWindowsInFullScreen set.
     */
    fun onScoreClicked() {
        eventSink.onNavigate(SimpleInteraction(ChatAgentButton))

        navigator.navigate(
            WebBrowser(
                StandardWebPage(
                    title = "",
                    url = productUrlService.productUrl(),
                    urlSessionId = uuidProvider.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.BackButtonOnlyVisible,
                    loadNewWindowsInFullScreen = true
                )
            )
        )
    }

    /**
     * Hands the url to an external browser destination; each call gets a new session id from
     * uuidProvider.
     */
    fun openExternalLink(url: String) {
        navigator.navigate(
            WebBrowser(
                ExternalBrowserType(url, uuidProvider.generate())
            )
        )
    }

    fun onHelpClicked() {
        eventSink.onUrl(BorrowingRoutes.cmScoreFactorDetails)
    }

    /**
     * Only showOverview logs an analytics event when switching sections; showAlerts and
     * showScoreFactors change currentScreen alone.
     */
    fun showAlerts() {
        mutableUiState.update { it.copy(currentScreen = ScoreSection.Alerts) }
    }

    fun showOverview() {
        mutableUiState.update { it.copy(currentScreen = ScoreSection.Overview) }
        eventSink.onNavigate(SimpleInteraction(Chip(OverviewTab)))
    }

    fun showScoreFactors() {
        mutableUiState.update { it.copy(currentScreen = ScoreSection.ScoreFactors) }
    }

    fun updateAiSearch() {
        val isEnabled = isFeatureEnabledUseCase(FeatureFlag.AISearch)
        mutableUiState.update {
            it.copy(aiSearchUiState = when (isEnabled) {
                true -> Visibility.Visible
                false -> Visibility.Invisible
            })
        }
    }

    fun updateBorrowingEnabled() = mutableUiState.update {
        it.copy(isBorrowingEnabled = isFeatureEnabledUseCase(FeatureFlag.BorrowingEnabled))
    }
}
