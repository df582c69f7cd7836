package account.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import creditreport.navigation.AccountDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.accounts2.toAccountDetails
import creditreport.paymenthistory.AccountDetailsResult
import creditreport.paymenthistory.AccountDetailsUseCase
import creditreport.paymenthistory.PaymentHistoryError
import creditreport.paymenthistory.PaymentHistoryProvider
import analytics.CreditReportRoutes
import analytics.ScreenActions
import app.error2.AppError
import app.error2.ErrorState

/**
 * ViewModel for the Account Details screen.
 *
 * Reads the navigation arguments from [AccountDetails], loads account
 * details on creation, and requests payment history on demand, emitting a
 * one-shot [eventFlow] event on success.
 * Errors are exposed through [ErrorState] with a retry callback.
 */
class AccountDetailsViewModel(
    route: AccountDetails,
    private val getAccountDetailsUseCase: AccountDetailsUseCase,
    private val fetchPaymentHistoryUseCase: PaymentHistoryProvider,
    private val analyticsService: ScreenActions,
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    // Reads the route from the saved state and uses the default dispatcher.
    constructor(
        savedStateHandle: SavedStateHandle,
        getAccountDetailsUseCase: AccountDetailsUseCase,
        fetchPaymentHistoryUseCase: PaymentHistoryProvider,
        analyticsService: ScreenActions,
    ) : this(
        route = savedStateHandle.toRoute<AccountDetails>(),
        getAccountDetailsUseCase = getAccountDetailsUseCase,
        fetchPaymentHistoryUseCase = fetchPaymentHistoryUseCase,
        analyticsService = analyticsService,
    )
    private var accountId: String = route.groupId
    /**
     * pageIndex is passed as the use case's accountId and is the value sent on eventFlow.
     */
    private var pageIndex: Int = route.accountId

    private val uiState = MutableStateFlow(AccountDetailsUiState())
    val uiStateFlow: StateFlow<AccountDetailsUiState> = uiState.asStateFlow()

    private val errorState = MutableStateFlow<ErrorState?>(null)
    val errorStateFlow: StateFlow<ErrorState?> = errorState.asStateFlow()

    /** One-shot events for the UI; emits the page index after payment history loads. */
    val eventFlow: Channel<Int> = Channel()

    /**
     * Runs once per ViewModel instance, so details are not reloaded while the instance is
     * retained.
     */
    init {
        fetchAccountDetails()
    }

    /** Loads account details for the route's ids. */
    private fun fetchAccountDetails() {
        viewModelScope.launch(dispatchers) {
            val result = getAccountDetailsUseCase.getAccountDetails(
                groupId = accountId,
                accountId = pageIndex,
            )
            when (result) {
                is AccountDetailsResult.Success -> {
                    // Replacing the whole state also resets isLoading to false, so a details load
                    // finishing mid-request clears the loading flag.
                    uiState.value = AccountDetailsUiState(
                        data = result.value.toAccountDetails(accountId),
                    )
                }
                is AccountDetailsResult.Failure -> {
                    // Retry starts a new load in its own coroutine and clears the error at once,
                    // without waiting for that load to finish.
                    setError(result.error) {
                        fetchAccountDetails()
                        clearError()
                    }
                }
            }
        }
    }

    /**
     * Loads payment history for the page index.
     *
     * Asks the domain for the payment history; on success, emits the page index
     * as a one-shot event.
     */
    fun loadPaymentHistory() {
        viewModelScope.launch(dispatchers) {
            setLoading(true)
            try {
                // eventFlow is a rendezvous Channel, so send suspends until the UI receives the
                // index, and loading stays true until then.
                fetchPaymentHistoryUseCase.fetch(pageIndex).fold(
                    onSuccess = { eventFlow.send(pageIndex) },
                    onFailure = { domainError ->
                        setError(if (domainError is PaymentHistoryError) domainError.toUiError() else AppError.Unknown(domainError)) {
                            loadPaymentHistory()
                            clearError()
                        }
                    },
                )
                setLoading(false)
            } catch (e: Exception) {
                setError(e) {
                    loadPaymentHistory()
                    clearError()
                }
                setLoading(false)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }

    private fun setError(exception: Throwable, onErrorHandled: suspend () -> Unit) {
        // Any earlier error is replaced, so only the latest error and its retry are kept.
        errorState.update {
            ErrorState(
                error = exception,
                onDismissAction = { clearError() },
                onErrorAction = { viewModelScope.launch { onErrorHandled() } },
            )
        }
    }

    private fun clearError() {
        errorState.update { null }
    }

    /** Reports the account details screen to analytics. */
    fun trackScreenView() {
        analyticsService.onUrl(CreditReportRoutes.accountDetails)
    }
}

/** Maps a [PaymentHistoryError] to the UI's [AppError]. */
private fun PaymentHistoryError.toUiError(): AppError = when (this) {
    PaymentHistoryError.Network -> AppError.Network
    PaymentHistoryError.Service -> AppError.Service
    is PaymentHistoryError.Unknown -> AppError.Unknown(cause)
}
