/*
 * Runs a splash screen that waits for a credit report and then decides where the user goes next.
 * observeEvents registers a callback with the credit report provider, keeps each result in
 * currentEvent and, on the given dispatcher, turns it into a one-off event on the events channel
 * or into a registration route. When an earlier result was NoCreditFile, onScreenShown goes
 * straight to prepopulated registration data, and the content of that data picks the screen to
 * navigate to. observeCreditUpdates separately collects referral participation and publishes the
 * tag line and subtitle as uiState content. The loading flag on that content is raised before
 * waiting and lowered before each event is sent.
 */
package app.pelbevex.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsService
import analytics.CreditReportRoutes
import app.channel.ResourceFormatter
import app.creditreport.CreditFileStatus
import app.creditreport.CreditProfileResponse
import app.creditreport.CreditReportProvider
import app.creditreport.CreditReportSuccessResponse
import app.creditreport.NoCreditFile
import app.creditreport.ReportCancelled
import app.creditreport.ReportFailedState
import app.creditreport.ReportTimeoutState
import app.eligibility.ClubStatus
import app.platform.NavigationService
import resources.R
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.format.MoneyFormat
import data.referencedata.ReferenceDataAppService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.EmptyScreen
import navigation.Registration
import navigation.RegistrationConfirmation
import programs.ParticipationResult
import programs.ReferAFriendAppService
import registration.ErrorEvent
import registration.LoadingEvent
import registration.PrePopulationData
import registration.ReferenceTitleParser
import registration.RetryEvent
import registration.isComplete
import registration.toNameModel
import registration.toPendingSubmission
import signin.PrePopAddressService
import kotlinx.coroutines.channels.Channel as EventChannel

@Suppress("TooManyFunctions")
class CreditScoreViewModel(
    private val resourceProvider: ResourceFormatter,
    private val referAFriendAppService: ReferAFriendAppService,
    private val analyticsAppService: AnalyticsService,
    private val referenceDataAppService: ReferenceDataAppService,
    private val creditReportAppService: CreditReportProvider,
    private val getPrePopRegistrationDataUseCase: PrePopAddressService,
    private val navigationService: NavigationService,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Latest report result from the provider callback, or null before the first callback.
     * onScreenShown reads it to choose between routing to registration and observing again.
     */
    private var currentEvent: CreditProfileResponse? = null
    /**
     * Built on first use in showResult from the reference title list, and then kept for the life
     * of the view model.
     */
    private val creditStore by lazy {
        ReferenceTitleParser(referenceDataAppService.getTitles())
    }
    /**
     * Starts as Idle. Only Content carries a loading flag, so setLoadingState and
     * clearLoadingState have no effect until observeCreditUpdates has published content.
     */
    private val uiStateFlow = MutableStateFlow<SplashUiState>(SplashUiState.Idle)
    /**
     * Created with the default rendezvous capacity, so each send suspends until a collector of
     * events receives it.
     */
    private val eventFlow = EventChannel<PelbeVexSplashState>()
    val uiState: StateFlow<SplashUiState>
        get() = uiStateFlow
    val events: EventChannel<PelbeVexSplashState>
        get() = eventFlow
    fun observeEvents() {
        setLoadingState()
        // The callback may fire more than once, and each result launches its own coroutine. A
        // timeout becomes RetryState and a failure becomes ErrorState.
        creditReportAppService.observeReport { event ->
            viewModelScope.launch(dispatcher) {
                // Stored before handling, so a later onScreenShown sees this result even while
                // handling is still suspended in a send.
                currentEvent = event
                when (event) {
                    is CreditReportSuccessResponse -> handleCreditBand(event)
                    is NoCreditFile -> handleNavigationEvent(event)
                    is ReportTimeoutState -> {
                        emitLoadingAction()
                    }
                    is ReportFailedState -> handleRefresh()
                }
            }
        }
    }
    fun onScreenShown() {
        if (currentEvent is NoCreditFile) {
            routeToNextStep()
        } else {
            observeEvents()
        }
    }
    /**
     * Reports the splash route to analytics, independent of any report state.
     */
    fun trackButtonTap() {
        analyticsAppService.onUrl(CreditReportRoutes.splash)
    }
    /**
     * Each participation emission replaces uiState with fresh Content that has loading set to
     * false. This also clears a flag raised earlier by observeEvents or routeToNextStep.
     */
    fun observeCreditUpdates() {
        viewModelScope.launch(dispatcher) {
            referAFriendAppService.participation().collect { result ->
                uiStateFlow.value =
                    when (result) {
                        is ParticipationResult.Success -> {
                            SplashUiState.Content(
                                tagLine = getTitleText(),
                                subtitle = getAmountSubtitle(result),
                                loading = false,
                            )
                        }
                        // Both failure results show the same fallback subtitle as a successful
                        // result without a reward for a non-club member.
                        ParticipationResult.NetworkError,
                        ParticipationResult.Unavailable,
                            -> {
                            SplashUiState.Content(
                                tagLine = getTitleText(),
                                subtitle = getFallbackSubtitle(),
                                loading = false,
                            )
                        }
                    }
            }
        }
    }
    /**
     * Fetches the prepopulated data once. RetryEvent still navigates, using an empty
     * PrePopulationData in place of the fetched data. ErrorEvent sends RetryState, and
     * LoadingEvent sends ErrorState.
     */
    private fun routeToNextStep() {
        setLoadingState()
        viewModelScope.launch(dispatcher) {
            when (val event = getPrePopRegistrationDataUseCase.fetchPrePopAddress()) {
                is PrePopulationData -> showResult(event)
                is RetryEvent -> showResult(PrePopulationData())
                is ErrorEvent -> emitLoadingAction()
                is LoadingEvent -> handleRefresh()
            }
        }
    }
    /**
     * The order of the branches matters. The under-18 check comes first, so those users reach
     * EmptyScreen even when their data is complete.
     */
    private fun showResult(prePopulationData: PrePopulationData) {
        val screen =
            when {
                prePopulationData.isUnder18 -> EmptyScreen
                // Complete data skips the form and opens confirmation without a back button.
                prePopulationData.isComplete(creditStore) -> {
                    RegistrationConfirmation(
                        registrationPendingSubmission = prePopulationData.toPendingSubmission(creditStore),
                        showBack = false,
                    )
                }
                else -> {
                    // Incomplete data opens the form prefilled. Postcode is null when there is no
                    // address.
                    Registration(
                        name = prePopulationData.toNameModel(creditStore),
                        dob = prePopulationData.dateOfBirth,
                        postcode = prePopulationData.address?.postcode,
                    )
                }
            }
        navigationService.navigate(screen)
    }
    private suspend fun handleCreditBand(event: CreditReportSuccessResponse) {
        // The credit band value is sent to analytics as its property before the onward event is emitted.
        val creditBand = event.creditReport.dashboard.creditBand.value.value
        analyticsAppService.onName(creditBand)
        emitCreditEvent(event.creditFileStatus)
    }
    /**
     * Lowers loading, then sends ErrorState, suspending until a collector takes it.
     */
    private suspend fun handleRefresh() {
        clearLoadingState()
        eventFlow.send(PelbeVexSplashState.ErrorState)
    }
    private suspend fun handleNavigationEvent(event: NoCreditFile) {
        // A cancelled report falls back to the registration route. Any other status is passed on
        // unchanged as an onward journey.
        when (val status = event.status) {
            is ReportCancelled -> routeToNextStep()
            else -> emitCreditEvent(status)
        }
    }
    private suspend fun emitCreditEvent(status: CreditFileStatus) {
        clearLoadingState()
        eventFlow.send(PelbeVexSplashState.OnwardJourney(status))
    }
    private suspend fun emitLoadingAction() {
        clearLoadingState()
        eventFlow.send(PelbeVexSplashState.RetryState)
    }
    /**
     * Only Content is copied with loading set to true. Any other state is written back as it was.
     */
    private fun setLoadingState() {
        uiStateFlow.value =
            when (val currentState = uiStateFlow.value) {
                is SplashUiState.Content -> currentState.copy(loading = true)
                else -> uiStateFlow.value
            }
    }
    private fun clearLoadingState() {
        uiStateFlow.value =
            when (val currentState = uiStateFlow.value) {
                is SplashUiState.Content -> currentState.copy(loading = false)
                else -> uiStateFlow.value
            }
    }
    private fun getTitleText(): String = resourceProvider.formatString(R.string.cm_loading_title)
    /**
     * Example: rewards of PelbeVex 0, another channel 5 and PelbeVex 10 give a reward of 10,
     * formatted as GBP. An onboarded club member with no reward gets an empty subtitle, while
     * anyone else with no reward gets the without-reward text.
     */
    @Suppress("DEPRECATION")
    private fun getAmountSubtitle(result: ParticipationResult.Success): String {
        // Only the first PelbeVex reward with a value above zero counts. A null list, or zero
        // or negative values, leave reward null.
        val reward =
            result.nonPurchaseRewards
                ?.firstOrNull { reward ->
                    reward.channelId == Channel.PelbeVex.id && reward.value > 0
                }?.value
        // Club status is compared by its type name string, so any other status, including null,
        // takes the non-club branch.
        return if (result.sscStatus == ClubStatus.OnboardedClub.typeName) {
            reward?.let {
                val formattedAmount = MoneyFormat.format(it, "GBP")
                resourceProvider.formatString(R.string.rac_loading_subtitle_with_reward, formattedAmount)
            } ?: ""
        } else {
            if (reward != null) {
                val formattedAmount = MoneyFormat.format(reward, "GBP")
                resourceProvider.formatString(R.string.rac_loading_subtitle_with_reward, formattedAmount)
            } else {
                resourceProvider.formatString(R.string.rac_loading_subtitle_without_reward)
            }
        }
    }
    private fun getFallbackSubtitle(): String = resourceProvider.formatString(R.string.rac_loading_subtitle_without_reward)
    companion object {
        // Each call to create builds a new view model from the same captured dependencies,
        // whatever modelClass is requested.
        fun provideFactory(
            resourceProvider: ResourceFormatter,
            referAFriendAppService: ReferAFriendAppService,
            analyticsAppService: AnalyticsService,
            referenceDataAppService: ReferenceDataAppService,
            creditReportAppService: CreditReportProvider,
            getPrePopRegistrationDataUseCase: PrePopAddressService,
            navigationService: NavigationService,
            dispatcher: CoroutineDispatcher,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    CreditScoreViewModel(
                        resourceProvider,
                        referAFriendAppService,
                        analyticsAppService,
                        referenceDataAppService,
                        creditReportAppService,
                        getPrePopRegistrationDataUseCase,
                        navigationService,
                        dispatcher,
                    ) as T
            }
    }
}
