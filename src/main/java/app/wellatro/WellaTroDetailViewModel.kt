/*
 * Loads one detail record, using the id from the navigation route, as soon as the view model is
 * created. It exposes two separate flows: the screen content, which starts at Loading and becomes
 * Success with the mapped UI model, and a nullable error state. A failed fetch leaves the content
 * flow as it was and publishes an ErrorState. Its retry action reloads and clears that state, and
 * its dismiss action only clears it.
 */
package app.wellatro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.AnalyticsService
import analytics.CreditReportRoutes
import app.connection.WellaTroUiMapper
import app.error2.ErrorState
import creditreport.navigation.WellaTroDetails
import wn.WellaTroDetailSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WellaTroDetailViewModel(
    route: WellaTroDetails,
    private val useCase: WellaTroDetailSource,
    private val analytics: AnalyticsService,
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Used when the route is rebuilt from SavedStateHandle; the dispatcher falls back to the IO
     * default.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        useCase: WellaTroDetailSource,
        analytics: AnalyticsService
    ) : this(savedStateHandle.toRoute<WellaTroDetails>(), useCase, analytics)

    private val routeId = route.wellaTroId
    private val _uiState =
        MutableStateFlow<WellaTroDetailsUiState>(WellaTroDetailsUiState.Loading)
    val uiStateFlow = _uiState.asStateFlow()
    /**
     * Null means no error is pending; it is set only by applyError and reset only by
     * clearLoadState.
     */
    private val _loadResult = MutableStateFlow<ErrorState?>(null)
    val loadResultFlow = _loadResult.asStateFlow()

    init {
        loadDetails()
    }

    private fun loadDetails() {
        // Runs on the injected dispatcher, so tests can pass a different one instead of IO.
        viewModelScope.launch(dispatchers) {
            useCase.fetchDetail(routeId).fold(
                onSuccess = { data ->
                    _uiState.value =
                        WellaTroDetailsUiState.Success(
                            WellaTroUiMapper.toUi(
                                data
                            )
                        )
                },
                onFailure = { applyError(it) }
            )
        }
    }

    private fun applyError(error: Throwable) {
        _loadResult.update {
            ErrorState(
                error = error,
                onDismissAction = { clearLoadState() },
                onErrorAction = {
                    loadDetails()
                    clearLoadState()
                })
        }
    }

    private fun clearLoadState() {
        _loadResult.update { null }
    }

    fun trackEvent() {
        analytics.onUrl(CreditReportRoutes.wellaTroDetails)
    }
}
