package app.renravia

import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse

/**
 * ServiceError, NetworkError and Empty each map to the matching RenraViaState.
 */
sealed class AlertsResult {

    data class Success(
        val last7Days: List<CreditFileAlertResponse>,
        val last31Days: List<CreditFileAlertResponse>,
        val previous: List<CreditFileAlertResponse>,
    ) : AlertsResult()

    data object ServiceError : AlertsResult()

    data object NetworkError : AlertsResult()

    data object Empty : AlertsResult()
}
