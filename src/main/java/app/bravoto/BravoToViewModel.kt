/*
 * Loads the detail rows for one record and exposes them, along with any load error, as read-only
 * state flows. Construction decodes the route, and init starts the load at once on the injected
 * dispatcher. On success, the UI state is replaced with the returned rows. A failure result or a
 * thrown exception empties the rows and publishes an ErrorState whose callbacks either dismiss the
 * error or reload and dismiss it.
 */
package app.bravoto

import analytics.AnalyticsService
import analytics.CreditReportRoutes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.creditreport.insolvency.AccountSummariesUseCase
import app.creditreport.insolvency.BravoToResult
import app.error2.ErrorState
import creditreport.navigation.BravoTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The primary constructor takes an already decoded BravoTo, so it can be built without a
 * SavedStateHandle.
 */
class BravoToViewModel(
    val route: BravoTo,
    val useCase: AccountSummariesUseCase,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Null means there is no error to show.
     */
    private val errorFlow = MutableStateFlow<ErrorState?>(null)
    val errorState = errorFlow.asStateFlow()

    private val uiStateFlow = MutableStateFlow(BravoToUiState())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * toRoute decodes BravoTo from the saved state, so the arguments must match the type
     * registered with composable<BravoTo>.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        useCase: AccountSummariesUseCase,
        analyticsService: AnalyticsService,
        dispatcher: CoroutineDispatcher,
    ) : this(
        savedStateHandle.toRoute<BravoTo>(),
        useCase,
        analyticsService,
        dispatcher
    )

    /**
     * Both flows are declared above this block and so exist before the load starts; with an
     * immediate dispatcher, the load could reach them before a later initialiser ran.
     */
    init {
        loadDetails()
    }

    private fun loadDetails() {
        // Running in viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            try {
                when (val result = useCase.getBravoTo(route.recordId)) {
                    is BravoToResult.Success -> uiStateFlow.update { BravoToUiState(items = result.rows) }
                    is BravoToResult.Failure -> emitError(result.exception)
                }
            } catch (e: Exception) {
                emitError(e)
            }
        }
    }

    private fun clearError() {
        errorFlow.update { null }
    }

    private fun emitError(exception: Exception) {
        // Emptying the rows stops rows from an earlier successful load from staying on screen
        // beside the error.
        uiStateFlow.update { it.copy(items = emptyList()) }
        // The retry action launches a new load and then clears the error straight away, before
        // that load finishes. If the load fails again, it sets a fresh ErrorState.
        errorFlow.update {
            ErrorState(
                error = exception, onDismissAction = { clearError() }, onErrorAction = {
                    loadDetails()
                    clearError()
                })
        }
    }

    fun trackBackTapped() {
        // Only reports the route to analytics; the UI and error state are unchanged.
        analyticsService.onUrl(CreditReportRoutes.bravoTo)
    }
}
