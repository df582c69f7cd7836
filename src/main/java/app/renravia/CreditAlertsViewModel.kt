/*
 * Loads sectioned credit alerts and turns them into UI state for a screen. load() sets Loading,
 * fetches on the given dispatcher and maps each failure result to its matching state. On success
 * it first sends any alert whose id matches the deep-link id through eventFlow, then rewrites
 * every alert's reportedOn for display and publishes Success. The two tracking methods only
 * forward fixed routes to the analytics service.
 */
package app.renravia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.CreditReportRoutes
import analytics.ScreenActions
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CreditAlertsViewModel(
    private val deepLinkAlertId: String?,
    private val getRenraViaSectionedUseCase: RenraViaService,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val uiState = MutableStateFlow<RenraViaState>(RenraViaState.Loading)
    val state: StateFlow<RenraViaState> = uiState

    /**
     * Channel() is a rendezvous channel, so the send in openSelectedAlert suspends until a
     * collector receives it, and Success is not published until then.
     */
    val eventFlow: Channel<CreditFileAlertResponse> = Channel()

    fun load() {
        // Each call resets to Loading and launches a new fetch, and earlier launches are not
        // cancelled.
        uiState.value = RenraViaState.Loading

        viewModelScope.launch(dispatcher) {

            when (val successResponse = getRenraViaSectionedUseCase.fetchAlerts(true)) {
                AlertsResult.NetworkError -> uiState.value = RenraViaState.NetworkError
                AlertsResult.ServiceError -> uiState.value = RenraViaState.ServiceError
                AlertsResult.Empty -> uiState.value = RenraViaState.Empty
                is AlertsResult.Success -> {

                    // try to open the alert by id, if it is for a specific alert
                    openSelectedAlert(successResponse)

                    // The deep-link alert was already sent with its raw reportedOn, because
                    // formatting happens only after that step.
                    val last7Days = successResponse.last7Days.map { alert ->
                        alert.copy(reportedOn = formatDate(alert.reportedOn))
                    }
                    val last31Days = successResponse.last31Days.map { alert ->
                        alert.copy(reportedOn = formatDate(alert.reportedOn))
                    }
                    val previous = successResponse.previous.map { alert ->
                        alert.copy(reportedOn = formatDate(alert.reportedOn))
                    }

                    uiState.value = RenraViaState.Success(
                        last7Days,
                        last31Days,
                        previous
                    )
                }
            }
        }
    }

    /**
     * Formats a date to display it to the user.
     */
    private fun formatDate(dateString: String): String {
        // Expects an ISO yyyy-MM-dd string. Anything else throws DateTimeParseException, which
        // ends the coroutine before uiState leaves Loading.
        val date = LocalDate.parse(dateString)
        // The day has no leading zero and the month is an English short name, so the fifth of
        // March prints as 5 Mar followed by the year.
        return date.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH))
    }

    private suspend fun openSelectedAlert(successResponse: AlertsResult.Success) {
        val allAlerts = mutableListOf<CreditFileAlertResponse>().apply {
            addAll(successResponse.last7Days)
            addAll(successResponse.last31Days)
            addAll(successResponse.previous)
        }
        // A null or non-numeric id sends nothing.
        val selectedId = deepLinkAlertId?.toLongOrNull()
        // Searches last7Days, then last31Days, then previous, so a duplicated id sends only its
        // first match.
        allAlerts
            .firstOrNull { selectedId != null && it.alertId == selectedId }
            ?.let { eventFlow.send(it) }
    }

    /**
     * Tracks interactions with the primary Call To Action.
     */
    fun trackPrimaryCta() = analyticsService.onUrl(CreditReportRoutes.alertDetails)

    /**
     * Tracks interactions with the secondary Call To Action.
     */
    fun trackSecondaryCta() = analyticsService.onUrl(CreditReportRoutes.fileAlerts)

    companion object
}
