package app.navigation

import app.talnenex.TalneNexAccountRecordDomain

/**
 * There is no failure state here; failures are reported through errorFlow.
 */
sealed class PaymentHistoryDetailsUiState {
    data class Loading(val recordDate: String) : PaymentHistoryDetailsUiState()
    data class Success(val record: TalneNexAccountRecordDomain) : PaymentHistoryDetailsUiState()
}
