/*
 * Loads one linked address by the id taken from the navigation route and exposes the outcome
 * through two StateFlows. uiState starts at Loading and changes to Success when the load works.
 * snackBarMessage holds an ErrorState or null. Loading starts in init on the injected dispatcher,
 * which is IO by default. On failure uiState stays at Loading, and the ErrorState offers a retry
 * that reruns the load, plus a dismiss that clears the message.
 */
package app.creditreport.linkedaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsService
import analytics.CreditReportRoutes
import app.credit.addresslink.toLorsaTecUi
import app.error2.ErrorState
import app.io.codec.IndexedDecoder
import androidx.navigation.toRoute
import creditreport.navigation.LinkedAddressDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Linked Address Details Screen.
 */
class LinkedAddressDetailsViewModel(
    route: LinkedAddressDetails,
    private val getLinkedAddressDetailUseCase: IndexedDecoder,
    private val analyticsService: AnalyticsService,
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Used when the route comes from a SavedStateHandle; the dispatcher falls back to the default.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        getLinkedAddressDetailUseCase: IndexedDecoder,
        analyticsService: AnalyticsService,
    ) : this(
        route = savedStateHandle.toRoute<LinkedAddressDetails>(),
        getLinkedAddressDetailUseCase = getLinkedAddressDetailUseCase,
        analyticsService = analyticsService,
    )

    private val addressId: Int = route.linkedAddressId
    private val uiStateFlow: MutableStateFlow<LinkedAddressUiState> =
        MutableStateFlow(LinkedAddressUiState.Loading)
    val uiState: StateFlow<LinkedAddressUiState> = uiStateFlow.asStateFlow()

    private val snackBarMessageFlow: MutableStateFlow<ErrorState?> = MutableStateFlow(null)
    val snackBarMessage: StateFlow<ErrorState?> = snackBarMessageFlow.asStateFlow()

    init {
        loadAddressDetails()
    }

    private fun loadAddressDetails() {
        // Both a failed Result from decode and an Exception thrown while decoding or mapping reach
        // showError, so failures never leave the coroutine.
        viewModelScope.launch(dispatchers) {
            try {
                getLinkedAddressDetailUseCase.decode(addressId).fold(
                    onSuccess = { lorsaTec ->
                        uiStateFlow.update {
                            LinkedAddressUiState.Success(
                                addressDetails = lorsaTec.toLorsaTecUi(),
                            )
                        }
                    },
                    onFailure = { throwable ->
                        showError(throwable)
                    },
                )
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    private fun showError(error: Throwable) {
        // update replaces any earlier ErrorState, so only the latest failure is kept for the
        // snackbar.
        snackBarMessageFlow.update {
            ErrorState(
                error = error,
                onDismissAction = { clearError() },
                onErrorAction = {
                    loadAddressDetails()
                    clearError()
                },
            )
        }
    }

    /**
     * Null means no message to show.
     */
    private fun clearError() {
        snackBarMessageFlow.update { null }
    }

    /**
     * This only reports the linked address route to analytics; the navigation itself is handled
     * elsewhere.
     */
    fun trackBackNavigation() {
        analyticsService.onUrl(CreditReportRoutes.reportLinkedAddress)
    }
}
