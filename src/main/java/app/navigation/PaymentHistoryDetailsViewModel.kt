package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.AnalyticsService
import analytics.CreditReportRoutes
import app.error2.AppError
import app.error2.ErrorState
import app.weltazo.RemoteRequest
import creditreport.navigation.PaymentHistoryDetails
import failure.FetchError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import paymenthistory.toErrorState

/**
 * A ViewModel class responsible for handling the payment details screen interactions.
 *
 * This ViewModel is the mediator between the data layer that provides the details and the UI.
 */
class PaymentHistoryDetailsViewModel(
    route: PaymentHistoryDetails,
    private val getPaymentHistoryDetailsUseCase: RemoteRequest,
    private val analyticsService: AnalyticsService,
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Creates an instance of [PaymentHistoryDetailsViewModel].
     *
     * @param savedStateHandle A handle for accessing and managing saved state involved in the
     * saved instance state of a [androidx.lifecycle.ViewModel].
     * @param getPaymentHistoryDetailsUseCase The use case for retrieving financial history
     * account record details.
     * @param analyticsService The service for tracking analytics events.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        getPaymentHistoryDetailsUseCase: RemoteRequest,
        analyticsService: AnalyticsService,
    ) : this(
        savedStateHandle.toRoute<PaymentHistoryDetails>(),
        getPaymentHistoryDetailsUseCase,
        analyticsService
    )

    /**
     * The route's accountId and date are the two keys passed to requestData.
     */
    private val paymentId: Int = route.accountId
    private val paymentReference: String = route.date

    /**
     * Starts in Loading with the route's date so the screen has it before the record arrives. A
     * failed request leaves this state as Loading; only errorState changes.
     */
    private val detailsState =
        MutableStateFlow<PaymentHistoryDetailsUiState>(
            PaymentHistoryDetailsUiState.Loading(paymentReference)
        )

    /**
     * A [Flow] of [PaymentHistoryDetailsUiState] representing the details state.
     */
    val detailsFlow = detailsState.asStateFlow()

    /**
     * Null means no error is shown. Every failure replaces it with a new ErrorState, and dismiss
     * or retry resets it to null.
     */
    private val errorState = MutableStateFlow<ErrorState?>(null)
    /**
     * A [Flow] of [ErrorState] representing the error being displayed.
     */
    val errorFlow = errorState.asStateFlow()

    /**
     * The request starts as soon as the ViewModel is built. Later requests happen only through the
     * error's retry action.
     */
    init {
        loadDetails()
    }

    private fun loadDetails() {
        viewModelScope.launch(dispatchers) {
            // FetchError is converted by ErrorStateMapper. Any other throwable is wrapped as
            // AppError.Unknown. Retry clears the current error and then starts a new request, so
            // a repeated failure shows a fresh ErrorState.
            getPaymentHistoryDetailsUseCase.requestData(paymentId, paymentReference).fold(
                onSuccess = { record ->
                    detailsState.value =
                        PaymentHistoryDetailsUiState.Success(record = record)
                },
                onFailure = { e ->
                    errorState.value = ErrorState(
                        error = when (e) {
                            is FetchError -> e.toErrorState()
                            else -> AppError.Unknown(e)
                        },
                        onDismissAction = { clearError() },
                        onErrorAction = { clearError(); loadDetails() },
                    )
                }
            )
        }
    }

    private fun clearError() {
        errorState.value = null
    }

    /**
     * Not called from init, so the caller decides when the screen counts as opened.
     */
    fun trackScreenOpened() {
        analyticsService.onUrl(CreditReportRoutes.accountPaymentHistoryDetail)
    }
}
