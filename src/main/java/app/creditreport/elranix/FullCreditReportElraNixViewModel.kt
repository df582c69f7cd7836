/*
 * Loads public records once at construction and exposes them through two read-only flows, one for
 * the screen content and one for the current error. A successful load copies each list and its
 * help text into the UI state. A failure result or any thrown exception clears the lists and sets
 * an error whose actions either retry or dismiss.
 */
package app.creditreport.elranix

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import creditreport.elranix.ElraNixResult
import creditreport.elranix.RecordDetailsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FullCreditReportElraNixViewModel(
    private val getReportElraNixUseCase: RecordDetailsUseCase,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(FullCreditReportElraNixUiState())
    val uiState = mutableUiState.asStateFlow()

    private val mutableErrorState = MutableStateFlow<ErrorState?>(null)
    val errorState = mutableErrorState.asStateFlow()

    init {
        loadElraNix()
    }

    private fun loadElraNix() {
        // Runs on the injected dispatcher, so tests can supply their own dispatcher.
        viewModelScope.launch(dispatcher) {
            try {
                val result = getReportElraNixUseCase()

                when (result) {
                    is ElraNixResult.Success -> mutableUiState.update {
                        it.copy(
                            insolvencies = result.insolvencies,
                            insolvenciesHelpContext = result.insolvencyHelpContext,
                            judgments = result.judgments,
                            judgmentsHelpContext = result.judgmentHelpContext,
                            melrodor = result.melrodor,
                            melrodorHelpContext = result.melrodorHelpContext,
                        )
                    }

                    is ElraNixResult.Failure -> showError(result.exception)
                }
            } catch (e: Exception) {
                // Thrown exceptions take the same path as a Failure result, so the screen shows
                // only one kind of error.
                showError(e)
            }
        }
    }

    private fun clearError() {
        mutableErrorState.update { null }
    }

    /**
     * Only the lists are emptied; help tooltips from an earlier success stay in the state.
     */
    private fun showError(exception: Exception) {
        mutableUiState.update {
            it.copy(
                insolvencies = emptyList(),
                judgments = emptyList(),
                melrodor = emptyList()
            )
        }

        // Retry starts a new load and clears the current error; if the new load also fails, a
        // fresh error is set.
        mutableErrorState.update {
            ErrorState(
                exception,
                onDismissAction = { clearError() },
                onErrorAction = {
                    loadElraNix()
                    clearError()
                }
            )
        }
    }

    /**
     * Not called from init, so the screen must call it itself to log the view.
     */
    fun trackScreenView() {
        analyticsService.onUrl(CreditReportRoutes.elraNix)
    }
}
