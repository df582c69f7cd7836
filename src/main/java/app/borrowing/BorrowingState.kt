package app.borrowing

import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse

/**
 * Sealed class representing the state of borrowing credit file alerts.
 */
sealed class BorrowingState {
    data object Loading : BorrowingState()

    data object Error : BorrowingState()

    data object Empty : BorrowingState()

    data class Success(
        val alerts: List<CreditFileAlertResponse>,
    ) : BorrowingState() {
        /**
         * Computed once when the state is built, not on each read.
         */
        val alertCount: Int = alerts.size
    }
}
