package home2

import analytics.AnalyticsService
import analytics.SscMemberProperty
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import app.analytics3.PromptsOutcomeBase
import app.comms.PreferenceActions
import app.comms.SetPushResponse
import app.eligibility.ClubStatus
import app.rewards.RewardsClubService
import auth.session.TelemetryAppService
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import programs.SavingsRepository
import programs.statusUpdates
import savings.SavingsSource

/**
 * Feeds club status, prompts, status updates and tab events to the UI. The observe and collect
 * methods hook listeners into the services, so nothing reaches the LiveData until those methods
 * have been called.
 */
class ClubViewModel(
    serviceLocator: AppComponent,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
    private val getSavingsStatusUseCase: SavingsSource,
) : ViewModel() {
    /**
     * All dependencies except the two constructor parameters are read from the service locator
     * once, at construction.
     */
    private val clubAppService: AnalyticsTracker = serviceLocator.analyticsTracker
    private val activationRepository: TelemetryAppService = serviceLocator.telemetryAppService
    private val savingsStatusRepository: PreferenceActions = serviceLocator.routerService
    private val statusRepository: RewardsClubService = serviceLocator.rewardsClubService
    private val savingsRepository: SavingsRepository = serviceLocator.helpCentre
    private val coroutineScope: CoroutineDispatcher = serviceLocator.routeGuard
    private val analyticsTracker: AnalyticsService = serviceLocator.customerSupport

    /**
     * Each of these is typed as read-only LiveData but created as MutableLiveData. The handlers
     * below cast it back to MutableLiveData to write, so the created type must stay
     * MutableLiveData or those casts fail at runtime.
     */
    val promptLiveData: LiveData<PromptsOutcomeBase> = MutableLiveData()
    private val activationStatusLiveData: LiveData<ClubStatus> = MutableLiveData()
    val notificationStatusLiveData: LiveData<RewardsClubService.ClubActionResult> = MutableLiveData()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value. An event emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ClaimPerkFailure>()
    val events: SharedFlow<ClaimPerkFailure> = eventChannel

    /**
     * Assigning value requires the main thread, so the opt-in callback must arrive there.
     */
    private fun postLiveData(liveData: MutableLiveData<SetPushResponse>, result: SetPushResponse) {
        liveData.value = result
    }

    /**
     * Stores the status, then reports a member property that is true only for the OnboardedClub
     * case.
     */
    private fun onActivationStatusChanged(status: ClubStatus) {
        (this.activationStatusLiveData as MutableLiveData<ClubStatus>).value = status
        analyticsTracker.onProperty(SscMemberProperty(status is ClubStatus.OnboardedClub))
    }

    private fun onPromptReceived(response: PromptsOutcomeBase) {
        (promptLiveData as MutableLiveData<PromptsOutcomeBase>).value = response
    }

    fun openUrl(url: String) {
        clubAppService.trackEvent(url)
    }

    fun observeActivationStatus() {
        this.statusRepository.setChangeListener(::onActivationStatusChanged)
    }

    fun collectEvents() {
        // Runs on the locator's dispatcher and is cancelled when viewModelScope ends. Each call
        // starts one more collector. The direct value assignment needs that dispatcher to be the
        // main thread.
        viewModelScope.launch(coroutineScope) {
            savingsRepository.statusUpdates().collect {
                (notificationStatusLiveData as MutableLiveData<RewardsClubService.ClubActionResult>).value = it
            }
        }
    }

    fun observePrompts() {
        clubAppService.registerListener(::onPromptReceived)
    }

    fun retryActivation() {
        activationRepository.checkExpiry()
    }

    fun isSavingsEnabled(): Boolean = isFeatureEnabledUseCase(FeatureFlag.SavingsEnabled)

    fun onTabMoved(fromTabPosition: Int, toTabPosition: Int) {
        // Nothing is emitted when the position does not change. For example, onTabMoved(2, 5)
        // emits TabSelected(5), while onTabMoved(3, 3) returns at once.
        if (fromTabPosition == toTabPosition) return

        viewModelScope.launch(coroutineScope) {
            eventChannel.emit(ClaimPerkFailure.TabSelected(toTabPosition))
        }
    }

    /**
     * Sets the personalised opt-in to false and exposes the response.
     */
    fun fetchSavingsStatus(): LiveData<SetPushResponse> {
        // A new LiveData is made on each call, so each caller sees only the response to its own
        // request.
        val liveData = MutableLiveData<SetPushResponse>()
        savingsStatusRepository.setPersonalisedOptIn(false) { response ->
            postLiveData(liveData, response)
        }
        return liveData
    }

    /**
     * Sets the personalised opt-in to true and exposes the response.
     */
    fun fetchSavingsStatusEnabled(): LiveData<SetPushResponse> {
        val liveData = MutableLiveData<SetPushResponse>()
        // Works like fetchSavingsStatus, but sends true, and the response passes through
        // postLiveDataFlag.
        savingsStatusRepository.setPersonalisedOptIn(true) { response ->
            postLiveDataFlag(liveData, response)
        }
        return liveData
    }

    private fun postLiveDataFlag(liveData: MutableLiveData<SetPushResponse>, result: SetPushResponse) {
        liveData.value = result
    }
}
