/*
 * Loads one judgment by the record id in the navigation route and exposes it as UI state,
 * alongside a separate nullable error-dialog state. Loading starts from init on the given
 * dispatcher. A success result is copied into a Judgment, while a failure result or a thrown
 * exception clears the judgment and publishes an ErrorState. The dialog's retry action reloads,
 * and dismissing it only clears it. trackScreen reports the screen view only when it is called.
 */
package app.text.ops

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.error2.ErrorState
import creditreport.navigation.JudgementDetails
import judgment.Failure
import judgment.JudgmentResult
import judgment.Success
import judgment.SettingsHistoryUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JudgmentDetailsViewModel(
    private val route: JudgementDetails,
    private val getJudgmentUseCase: SettingsHistoryUseCase,
    private val analyticsService: ScreenActions,
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Reads the route from SavedStateHandle through toRoute and leaves the dispatcher at its
     * Dispatchers.IO default.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        getJudgmentUseCase: SettingsHistoryUseCase,
        analyticsService: ScreenActions
    ) : this(
        route = savedStateHandle.toRoute<JudgementDetails>(),
        getJudgmentUseCase = getJudgmentUseCase,
        analyticsService = analyticsService
    )

    private val mutableUiState = MutableStateFlow(JudgmentDetailsUiState())
    val uiState: StateFlow<JudgmentDetailsUiState> = mutableUiState.asStateFlow()

    private val mutableDialog = MutableStateFlow<ErrorState?>(null)
    val dialog = mutableDialog.asStateFlow()

    /**
     * The init block comes after the state-flow properties, so both flows exist before loading can
     * write to them.
     */
    init {
        loadJudgment()
    }

    private fun loadJudgment() {
        viewModelScope.launch(dispatchers) {
            try {
                // recordId is converted to a string because the use case takes the id in that
                // form.
                val result = getJudgmentUseCase(route.recordId.toString())
                when (result) {
                    is Success -> mutableUiState.update {
                        // The arguments are positional, so their order must match Judgment's
                        // parameters exactly. Swapping two String fields would still compile but
                        // would show the wrong data.
                        it.copy(
                            judgment = result.successData.let { u ->
                                Judgment(
                                    u.address,
                                    u.amount,
                                    u.caseNumber,
                                    u.casePerId,
                                    u.courtName,
                                    u.courtType,
                                    u.currencyCode,
                                    u.judgmentDate,
                                    u.name,
                                    u.satisfiedDate,
                                    u.status
                                )
                            }
                        )
                    }
                    is Failure -> showError(result.failure)
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /**
     * Clearing the judgment here means a failed retry also blanks any data shown earlier.
     */
    private fun showError(exception: Exception) {
        mutableUiState.update { it.copy(judgment = null) }
        // Only the latest error is kept, so a new failure replaces any dialog still pending.
        mutableDialog.update {
            ErrorState(
                error = exception,
                onDismissAction = { clearDialog() },
                onErrorAction = { loadJudgment(); clearDialog() }
            )
        }
    }

    private fun clearDialog() {
        mutableDialog.update { null }
    }

    /**
     * Sends the judgment-details route to the analytics service and does not depend on the loading
     * state.
     */
    fun trackScreen() {
        analyticsService.onUrl(CreditReportRoutes.judgmentDetails)
    }
}
