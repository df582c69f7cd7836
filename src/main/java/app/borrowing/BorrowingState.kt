package app.borrowing

import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse

/**
 * Sealed class representing the state of borrowing credit file alerts.
 */
sealed class BorrowingState {
    data object LoadingState : BorrowingState()

    data object ErrorState : BorrowingState()

    data object EmptyState : BorrowingState()

    data class SuccessState(
        val alerts: List<CreditFileAlertResponse>,
    ) : BorrowingState() {
        /**
         * Computed once when the state is built, not on each read.
         */
        val alertCount: Int = alerts.size
    }
}
