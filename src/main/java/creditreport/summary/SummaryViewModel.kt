/*
 * Loads the credit report summary once when created and exposes it, with a nullable error, as
 * read-only state flows. A failed load publishes an ErrorState that can be dismissed or retried.
 * showDatabaseError publishes its own error, and trackSummaryAction only reports the summary route
 * to analytics.
 */
package creditreport.summary

import analytics.AnalyticsService
import analytics.CreditReportRoutes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import com.dalmefen.phoenix.pelmetro.common.ArticleDatabaseException
import creditsummary.CreditSummarySource
import creditsummary.SummaryResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SummaryViewModel(
    private val analyticsService: AnalyticsService,
    private val getReportSummaryUseCase: CreditSummarySource,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableSummary = MutableStateFlow(FullCreditReportSummaryUiState())

    val summary: StateFlow<FullCreditReportSummaryUiState> = mutableSummary.asStateFlow()

    private val mutableError: MutableStateFlow<ErrorState?> = MutableStateFlow(null)
    val error: StateFlow<ErrorState?> = mutableError.asStateFlow()

    init {
        fetchSummary()
    }

    private fun fetchSummary() {
        // Runs on the injected dispatcher inside viewModelScope, so a load still in flight is
        // cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            when (val result = getReportSummaryUseCase.fetchSummary()) {
                is SummaryResult.Success -> mutableSummary.update {
                    // copy keeps every other field of the current state; the sections are always
                    // credit cards, loans and mortgages, in that order.
                    it.copy(
                        sections = listOf(
                            result.creditCards,
                            result.loans,
                            result.mortgages,
                        ),
                    )
                }

                is SummaryResult.Error -> setError(result.exception)
            }
        }
    }

    private fun clearError() {
        mutableError.update { null }
    }

    private fun setError(exception: Throwable) {
        // The retry action starts a new fetch and then clears the error at once, without waiting
        // for it. The error therefore disappears before the reload finishes and comes back only if
        // the new fetch fails.
        mutableError.update {
            ErrorState(
                error = exception,
                onDismissAction = { clearError() },
                onErrorAction = {
                    fetchSummary()
                    clearError()
                },
            )
        }
    }

    /**
     * No retry action is passed here, so this error offers only dismissal.
     */
    fun showDatabaseError() {
        mutableError.update {
            ErrorState(
                error = ArticleDatabaseException(),
                onDismissAction = { clearError() },
            )
        }
    }

    fun trackSummaryAction() {
        analyticsService.onUrl(CreditReportRoutes.reportSummary)
    }
}
