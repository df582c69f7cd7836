/*
 * Holds screen state for a user's personal name details and tracks a submission flag. Loading
 * starts in init and moves uiState from Loading to Success with the mapped details. A failure
 * instead fills loadState with an ErrorState: its retry reruns the load and its dismiss clears it.
 * Submission is only a flag that callers toggle, with analytics sent on start and on dismiss.
 */
package app.personalname.ui

import analytics.AnalyticsService
import analytics.CreditReportRoutes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import app.personalname.BureauSettingsUseCase
import app.personalname.mapper.NameDetailsMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalNameViewModel(
    getPersonalNameDetailUseCase: BureauSettingsUseCase,
    private val analyticsService: AnalyticsService,
    private val dispatchers: CoroutineDispatcher,
) : ViewModel() {

    private val personalNameDetailUseCase = getPersonalNameDetailUseCase

    private val uiState = MutableStateFlow<PersonalNameDetailsUiState>(PersonalNameDetailsUiState.Loading)
    val uiStateFlow: StateFlow<PersonalNameDetailsUiState> = uiState.asStateFlow()

    /**
     * Null means no error is showing. showError never touches uiState, so after a failed load or
     * retry uiState keeps what it already held, which is Loading on a first failure.
     */
    private val loadState = MutableStateFlow<ErrorState?>(null)
    val loadStateFlow: StateFlow<ErrorState?> = loadState.asStateFlow()

    private val isSubmitting = MutableStateFlow(false)
    val isSubmittingFlow: StateFlow<Boolean> = isSubmitting.asStateFlow()

    init {
        loadPersonalName()
    }

    private fun loadPersonalName() {
        viewModelScope.launch(dispatchers) {
            // Catches exceptions thrown outside the Result, by the use case or by
            // NameDetailsMapper, and sends them down the same error path as a failed Result.
            try {
                personalNameDetailUseCase().fold(
                    onSuccess = { personalNameDetail ->
                        uiState.update {
                            PersonalNameDetailsUiState.Success(
                                nameDetails = NameDetailsMapper.map(personalNameDetail),
                            )
                        }
                    },
                    onFailure = ::showError,
                )
            } catch (ex: Exception) {
                showError(ex)
            }
        }
    }

    private fun showError(error: Throwable) {
        loadState.update {
            // Retry starts a new load and clears the error at once, before that load finishes. If
            // it fails again, showError sets a new ErrorState.
            ErrorState(
                error = error,
                onDismissAction = { clearLoadState() },
                onErrorAction = {
                    loadPersonalName()
                    clearLoadState()
                },
            )
        }
    }

    private fun clearLoadState() {
        loadState.update { null }
    }

    /**
     * Only sets the flag and logs the confirm route. The caller must end the submission with
     * stopSubmission or cancelSubmission.
     */
    fun startSubmission() {
        isSubmitting.update { true }
        analyticsService.onUrl(CreditReportRoutes.confirmUpdateName)
    }

    fun stopSubmission() {
        isSubmitting.update { false }
    }

    fun cancelSubmission() {
        isSubmitting.update { false }
    }

    fun trackDismiss() {
       analyticsService.onUrl(CreditReportRoutes.reportName)
    }
}
