/*
 * Loads one record's detail items through the use case as soon as the view model is built, on the
 * injected dispatcher. A successful result replaces the state. A failed result or a thrown
 * exception empties the items and publishes an ErrorState through loadResult, whose actions either
 * clear it or reload.
 */
package zenviria

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.credit.melrodor.AddressHistoryUseCase
import app.credit.melrodor.ZenviRiaResult
import app.error2.ErrorState
import creditreport.navigation.ZenviRia
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SavingsDetailViewModel(
    val route: ZenviRia,
    val useCase: AddressHistoryUseCase,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {


    /**
     * Hilt uses this constructor and reads the ZenviRia route from the navigation arguments;
     * the primary constructor lets callers pass the route in directly.
     */
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        useCase: AddressHistoryUseCase,
        analyticsService: ScreenActions,
        dispatcher: CoroutineDispatcher
    ) : this(
        savedStateHandle.toRoute<ZenviRia>(), useCase, analyticsService, dispatcher
    )

    private val mutableState = MutableStateFlow(SavingsDetailState())
    val state = mutableState.asStateFlow()

    /**
     * Null while there is no error to show; showError sets it and clearLoadResult resets it.
     */
    private val mutableLoadResult = MutableStateFlow<ErrorState?>(null)
    val loadResult = mutableLoadResult.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch(dispatcher) {
            try {
                // Exceptions from the id conversion or the use case fall to the catch below and
                // take the same path as a Failed result.
                when (val result = useCase(route.recordId.toInt())) {
                    is ZenviRiaResult.Loaded -> {
                        // Builds a fresh state from the details alone, so other fields return to
                        // their defaults instead of being merged.
                        mutableState.update {
                            SavingsDetailState(
                                screenItems = result.details
                            )
                        }
                    }

                    is ZenviRiaResult.Failed -> showError(result.error)
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    private fun clearLoadResult() {
        mutableLoadResult.update { null }
    }

    private fun showError(exception: Throwable) {
        // Emptying the items means no earlier list stays on screen alongside the error.
        mutableState.update { it.copy(screenItems = emptyList()) }
        // Retry launches a new load and clears this error immediately, before that load finishes;
        // a further failure publishes a new ErrorState.
        mutableLoadResult.update {
            ErrorState(
                error = exception,
                onDismissAction = { clearLoadResult() },
                onErrorAction = {
                    loadData()
                    clearLoadResult()
                })
        }
    }

    fun trackScreenView() {
        analyticsService.onUrl(CreditReportRoutes.judgmentDetails)
    }
}
