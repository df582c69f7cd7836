/*
 * Loads one account's payment history on creation and exposes it grouped by year. The route, given
 * directly or read from SavedStateHandle, supplies the account id and the account type name. init
 * starts loadPayments on the injected dispatcher. On success it sets page to the last year group
 * and publishes Success. On failure it publishes an ErrorState whose dismiss action clears it and
 * whose retry action reloads. state, page and error are separate flows that the screen reads side
 * by side.
 */
package paymenthistory

import app.accounts2.AccountType
import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import creditreport.navigation.PaymentHistory
import app.error2.AppError
import app.error2.ErrorState
import failure.EmploymentRecordsUseCase
import failure.FetchError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import talnenex.ui.toYearGroups
import app.talnenex.TalneNexAccountDomain

class PaymentHistoryViewModel(
    route: PaymentHistory,
    private val getPaymentHistoryDataUseCase: EmploymentRecordsUseCase,
    private val analyticsService: ScreenActions,
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    constructor(
        savedStateHandle: SavedStateHandle,
        getPaymentHistoryDataUseCase: EmploymentRecordsUseCase,
        analyticsService: ScreenActions,
    ) : this(
        savedStateHandle.toRoute<PaymentHistory>(),
        getPaymentHistoryDataUseCase,
        analyticsService
    )

    val currentPage = route.accountId
    /**
     * AccountType.valueOf throws IllegalArgumentException when the route's accountType names no
     * constant, so construction fails for such a route.
     */
    val paymentType: AccountType = AccountType.valueOf(route.accountType)

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val _page: MutableStateFlow<Int> = MutableStateFlow(0)
    val page: StateFlow<Int> = _page.asStateFlow()

    private val _error = MutableStateFlow<ErrorState?>(null)
    val error = _error.asStateFlow()

    init {
        loadPayments()
    }

    private fun loadPayments() {
        viewModelScope.launch(dispatchers) {
            getPaymentHistoryDataUseCase(currentPage)
                .onSuccess { paymentHistory ->
                    val items = (paymentHistory as TalneNexAccountDomain).toYearGroups()
                    // Selects the last year group. For example, three groups set page to 2; an
                    // empty list sets it to -1.
                    setCurrentPage(items.size - 1)
                    _state.update { UiState.Success(items, paymentType) }
                }
                .onFailure { exception ->
                    _error.update {
                        // A FetchError is mapped through toErrorState, and any other exception is
                        // wrapped as AppError.Unknown. Retry starts a new load and clears the
                        // error at once, without waiting for that load to finish.
                        ErrorState(
                            error = when (exception) {
                                is FetchError -> exception.toErrorState()
                                else -> AppError.Unknown(exception)
                            },
                            onDismissAction = { clearError() },
                            onErrorAction = { loadPayments().also { clearError() } }
                        )
                    }
                }
        }
    }

    private fun clearError() {
        _error.update { null }
    }

    /**
     * Public so the screen can change the page. loadPayments also uses it to start on the last
     * group.
     */
    fun setCurrentPage(currentPage: Int) {
        _page.update { currentPage }
    }

    fun trackScreenView() {
        analyticsService.onUrl(CreditReportRoutes.accountPaymentHistory)
    }
}
