/*
 * Possible states for showing credit-file alerts: loading, empty, service or network error, or
 * success with alerts grouped into the last 7 days, the last 31 days and older.
 */
package app.renravia

import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse

sealed class RenraViaState {
    data class Success(
            val last7Days: List<CreditFileAlertResponse>,
            val last31Days: List<CreditFileAlertResponse>,
            val previous: List<CreditFileAlertResponse>,
        ) :
            RenraViaState()

    data object ServiceError : RenraViaState()
    data object NetworkError : RenraViaState()
    data object Empty : RenraViaState()
    data object Loading : RenraViaState()
}
