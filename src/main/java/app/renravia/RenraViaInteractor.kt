/*
 * Maps the credit-alert service result onto AlertsResult: any non-empty alert list is split into
 * three date buckets relative to today, and an empty list, a service failure and a network failure
 * each get their own result.
 */
package app.renravia

import app.renravia.AlertCountResult.Failure as AlertCountNetworkFailure
import app.renravia.AlertCountResult.Unavailable as AlertCountServiceFailure
import app.renravia.AlertCountResult.Success as AlertCountSuccess
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse
import java.time.LocalDate

class RenraViaInteractor(
    private val creditFileAlertAppService: CreditFileAlertAppService
) : RenraViaService {

    override suspend fun fetchAlerts(refresh: Boolean): AlertsResult {
        return when (val result = creditFileAlertAppService.fetchCreditAlerts(refresh)) {
            is AlertCountSuccess -> {
                // An empty list becomes Empty, not a Success with three empty buckets.
                result.response.creditAlerts
                    .takeIf { it.isNotEmpty() }
                    ?.toSuccessState() ?: AlertsResult.Empty
            }
            AlertCountServiceFailure -> AlertsResult.ServiceError
            AlertCountNetworkFailure -> AlertsResult.NetworkError
        }
    }

    private fun List<CreditFileAlertResponse>.toSuccessState(): AlertsResult.Success {
        val sevenDaysAgo = LocalDate.now().minusDays(7)
        val thirtyOnesAgo = LocalDate.now().minusDays(31)

        // reportedOn must be an ISO-8601 date or parsing throws; an alert exactly seven days old
        // counts as recent.
        val (last7Days, older) = this.partition { alert ->
            LocalDate.parse(alert.reportedOn) >= sevenDaysAgo
        }

        // Only alerts older than seven days reach this step, so this bucket holds 8 to 31 days
        // back and previous holds the rest.
        val (last31Days, previous) = older.partition { alert ->
            LocalDate.parse(alert.reportedOn) >= thirtyOnesAgo
        }

        return AlertsResult.Success(last7Days, last31Days, previous)
    }
}
