/*
 * Loads the savings status once on creation and turns it into screen state and one-shot navigation
 * events. loadStatus calls the source on the injected dispatcher and writes Content,
 * NetworkFailure or ServiceFailure into the state flow. On success it also logs a page view and
 * queues a web view event chosen by the status. Events go through a shared flow that the UI
 * collects, and each emit first waits until something subscribes. retry resets the state to
 * Loading before loading again.
 */
package savings.home

import analytics.SavingsRoutes
import analytics.ScreenActions
import analytics.SiteLoadEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ProductUrlService
import app.savings.state.toSavingsState
import app.share.SavingsButton
import com.dalmefen.phoenix.fcxsavings.SavingsStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import savings.SavingsResult
import savings.SavingsSource

class SavingsHomeViewModel(
    private val getSavingsStatusUseCase: SavingsSource,
    private val analyticsService: ScreenActions,
    private val productUrlService: ProductUrlService,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts as Loading so the screen shows the indicator before the first result arrives. Only
     * this class writes it, and the UI reads uiStateFlow.
     */
    private val uiState: MutableStateFlow<SavingsHomeUiState> =
        MutableStateFlow(SavingsHomeUiState.Loading)
    val uiStateFlow: StateFlow<SavingsHomeUiState> = uiState.asStateFlow()
    /**
     * With no replay or buffer, navigation events wait for a collector before being emitted, so
     * one from the initial load is not lost.
     */
    private val eventChannel = MutableSharedFlow<SavingsNavEvent>()
    val events: SharedFlow<SavingsNavEvent> = eventChannel.asSharedFlow()

    init {
        loadStatus()
    }

    fun loadStatus() {
        viewModelScope.launch(dispatcher) {
            when (val result = getSavingsStatusUseCase.loadSavings()) {
                is SavingsResult.Success -> {
                    uiState.value = SavingsHomeUiState.Content(result.status.toSavingsState())
                    logScreenView()
                    // Only Activated opens the regular web view with fullScreen false. Every other
                    // status opens the full-screen URL with fullScreen true.
                    when (result.status) {
                        SavingsStatus.Activated -> openProductUrl()
                        SavingsStatus.Cancelled,
                        SavingsStatus.Closed,
                        SavingsStatus.Deactivated,
                        SavingsStatus.Pending,
                        SavingsStatus.Unknown,
                        SavingsStatus.Rejected,
                        -> openProductUrlFullScreen() // Full screen handled state
                    }
                }
                is SavingsResult.NetworkError -> {
                    uiState.value = SavingsHomeUiState.NetworkFailure
                }
                is SavingsResult.ServiceError -> {
                    uiState.value = SavingsHomeUiState.ServiceFailure
                }
            }
        }
    }

    private fun logScreenView() {
        analyticsService.onNavigate(SiteLoadEvent(SavingsButton))
    }

    fun openProductUrl() {
        // The analytics call runs at once, before the launched coroutine waits for a collector.
        analyticsService.onUrl(SavingsRoutes.savingsActivatedWeb)
        viewModelScope.launch(dispatcher) {
            // Suspends until the UI collects events, because emit on a shared flow without replay
            // drops the value when nobody listens. For example, the event triggered from init
            // waits here until the screen starts collecting.
            eventChannel.subscriptionCount.first { it > 0 }
            eventChannel.emit(
                SavingsNavEvent.NavigateToWebView(
                    url = productUrlService.savingsUrl(),
                    fullScreen = false,
                ),
            )
        }
    }

    fun openProductUrlFullScreen() {
        viewModelScope.launch(dispatcher) {
            eventChannel.subscriptionCount.first { it > 0 }
            eventChannel.emit(
                SavingsNavEvent.NavigateToWebView(
                    url = productUrlService.savingsFullScreenUrl(),
                    fullScreen = true,
                ),
            )
        }
    }

    fun retry() {
        // Setting Loading first brings the indicator back while the new request runs.
        uiState.value = SavingsHomeUiState.Loading
        loadStatus()
    }

    fun trackClose() {
        analyticsService.onUrl(SavingsRoutes.savings)
    }
}
