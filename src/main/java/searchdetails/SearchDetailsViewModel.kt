/*
 * Fetches one search-history record by the reference in the navigation route, maps it for the UI
 * and publishes it on uiState, which starts as Loading. Failures go to a separate snackBarState as
 * an ErrorState. Its retry action reloads and its dismiss action clears it. Loading starts once at
 * construction, and back-press analytics is sent only when trackBackPressed is called.
 */
package searchdetails

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.error2.ErrorState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import creditreport.navigation.SearchDetails
import app.callbacks2.KeyedValueProvider
import app.credit.search.SearchRecordMapper

class SearchDetailsViewModel(
    route: SearchDetails,
    private val getSearchHistoryItemUseCase: KeyedValueProvider,
    private val analyticsService: ScreenActions,
    private val dispatchers: CoroutineDispatcher
) : ViewModel() {

    // Restores the navigation route from the saved state.
    constructor(
        savedStateHandle: SavedStateHandle,
        getSearchHistoryItemUseCase: KeyedValueProvider,
        analyticsService: ScreenActions,
        dispatchers: CoroutineDispatcher
    ) : this(
        savedStateHandle.toRoute<SearchDetails>(),
        getSearchHistoryItemUseCase,
        analyticsService,
        dispatchers
    )

    /**
     * Read by every loadRecord call, so retries fetch the same reference.
     */
    private var searchId: String = route.searchReference

    /**
     * Only a successful load changes this; after a failure it stays Loading while the error shows
     * in the snackbar.
     */
    private val mutableUiState =
        MutableStateFlow<SearchDetailsUiState>(SearchDetailsUiState.Loading)
    val uiState: StateFlow<SearchDetailsUiState> = mutableUiState.asStateFlow()

    private val mutableSnackBarState = MutableStateFlow<ErrorState?>(null)
    val snackBarState: StateFlow<ErrorState?> = mutableSnackBarState.asStateFlow()

    /**
     * Placed after the flow properties, which initialise in declaration order, so they exist
     * before loadRecord runs.
     */
    init {
        loadRecord()
    }

    private fun loadRecord() {
        // Launched in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchers) {
            getSearchHistoryItemUseCase.resolve(searchId).fold(
                onSuccess = { record ->
                    mutableUiState.update {
                        SearchDetailsUiState.Success(
                            searchRecord = SearchRecordMapper.toSearchRecordUi(record)
                        )
                    }
                },
                onFailure = { error ->
                    showError(error)
                }
            )
        }
    }

    /**
     * Replaces any current error; retry starts a new load and then clears this error without
     * waiting for the result.
     */
    private fun showError(error: Throwable) {
        mutableSnackBarState.update {
            ErrorState(
                error = error,
                onDismissAction = { dismissSnackBar() },
                onErrorAction = {
                    loadRecord()
                    dismissSnackBar()
                }
            )
        }
    }

    private fun dismissSnackBar() {
        mutableSnackBarState.update { null }
    }

    fun trackBackPressed() {
        analyticsService.onUrl(CreditReportRoutes.searchHistoryDetails)
    }
}
