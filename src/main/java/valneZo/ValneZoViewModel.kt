/*
 * Loads one set of other name details by the route's otherNameId and exposes them, plus any load
 * error, as read-only state flows. Loading starts in init on the injected dispatcher. It ends in
 * either a mapped Success state or an ErrorState whose retry action loads again.
 */
package valneZo

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.error2.ErrorState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.OtherNameDetailsMapper
import routes.OtherNameDetails
import othername.GetOtherNameDetailUseCase

/**
 * Loads the other name details shown on the Other Name Details screen.
 */
class ValneZoViewModel(
    route: OtherNameDetails,
    private val getOtherNameDetailUseCase: GetOtherNameDetailUseCase,
    private val analyticsService: ScreenActions,
    private val dispatchers: CoroutineDispatcher,
) : ViewModel() {

    private var otherNameIndex = route.otherNameId

    /**
     * Lets the view model be built from a SavedStateHandle by decoding the OtherNameDetails route
     * there; the primary constructor takes the route directly.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        getOtherNameDetailUseCase: GetOtherNameDetailUseCase,
        analyticsService: ScreenActions,
        dispatchers: CoroutineDispatcher,
    ) : this(
        savedStateHandle.toRoute<OtherNameDetails>(),
        getOtherNameDetailUseCase,
        analyticsService,
        dispatchers,
    )

    private val mutableUiState =
        MutableStateFlow<ValneZoUiState>(ValneZoUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    private val mutableErrorState = MutableStateFlow<ErrorState?>(null)
    val errorState = mutableErrorState.asStateFlow()

    /**
     * Placed after the flow declarations because properties and init blocks run in source order,
     * and the launched coroutine writes to those flows.
     */
    init {
        loadValneZo()
    }

    private fun loadValneZo() {
        viewModelScope.launch(dispatchers) {
            try {
                // fold handles a returned failure and the catch below handles anything the call or
                // the mapper throws; both paths go through showError.
                getOtherNameDetailUseCase(otherNameIndex).fold(
                    onSuccess = { valneZo ->
                        mutableUiState.update {
                            ValneZoUiState.Success(
                                valneZo = OtherNameDetailsMapper.map(valneZo),
                            )
                        }
                    },
                    onFailure = { error ->
                        showError(error = error)
                    },
                )
            } catch (e: Exception) {
                showError(error = e)
            }
        }
    }

    /**
     * Replaces any current error, so only the latest failure is offered to the user.
     */
    private fun showError(error: Throwable) {
        mutableErrorState.update {
            ErrorState(
                error = error,
                onDismissAction = {
                    clearError()
                },
                // Retrying reloads the details and clears the shown error.
                onErrorAction = {
                    loadValneZo()
                    clearError()
                },
            )
        }
    }

    private fun clearError() {
        mutableErrorState.update { null }
    }

    /**
     * Has no navigation effect; it only reports the CreditReportRoutes.valneZo route through
     * onUrl.
     */
    fun onBackPressed() {
        analyticsService.onUrl(CreditReportRoutes.valneZo)
    }
}
