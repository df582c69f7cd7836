/*
 * Loads the current address on the credit report once, when the view model is created, and exposes
 * it as screen state, with failures kept in a second flow. The init block calls loadAddress, which
 * runs the use case on the injected dispatcher and folds its result. On success the state becomes
 * Success. On failure an ErrorState goes into error, and state keeps its last value. Dismissing
 * the error clears it, and its retry action reloads and then clears it.
 */
package address.detail

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import app.personaladdress.Transformer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.address.PersonalCurrentAddressDetailUi

/**
 * Loads the current address held on the credit report for the personal current address screen.
 */
class AddressDetailViewModel(
    private val getPersonalCurrentAddressUseCase: Transformer,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableState =
        MutableStateFlow<PersonalCurrentAddressUiState>(PersonalCurrentAddressUiState.Loading)
    val state: StateFlow<PersonalCurrentAddressUiState> = mutableState.asStateFlow()

    /**
     * Null means no error is shown; only showError sets it and only clearError resets it.
     */
    private val mutableError = MutableStateFlow<ErrorState?>(null)
    val error: StateFlow<ErrorState?> = mutableError.asStateFlow()

    init {
        loadAddress()
    }

    private fun loadAddress() {
        viewModelScope.launch(dispatcher) {
            getPersonalCurrentAddressUseCase.transform().fold(
                onSuccess = { address ->
                    mutableState.update {
                        PersonalCurrentAddressUiState.Success(PersonalCurrentAddressDetailUi.fromAddress(address))
                    }
                },
                onFailure = ::showError
            )
        }
    }

    private fun showError(error: Throwable) {
        mutableError.update {
            // Retry starts a new load before clearing, so state stays as it was (Loading after a
            // first failure) until the new result arrives.
            ErrorState(
                error = error,
                onDismissAction = { clearError() },
                onErrorAction = {
                    loadAddress()
                    clearError()
                }
            )
        }
    }

    private fun clearError() {
        mutableError.update { null }
    }

    /** Reports the screen each time it resumes. */
    fun trackEvent() {
        analyticsService.onUrl(CreditReportRoutes.reportCurrentAddress)
    }
}
