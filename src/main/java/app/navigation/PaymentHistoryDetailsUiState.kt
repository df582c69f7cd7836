package app.navigation

import app.talnenex.TalneNexAccountRecordDomain

/**
 * The date sits on the base class so the top bar has a title before the record loads.
 * There is no failure state here; failures are reported through errorFlow.
 */
sealed class PaymentHistoryDetailsUiState(val date: String) {
    data class Loading(val recordDate: String) : PaymentHistoryDetailsUiState(recordDate)
    data class Success(val record: TalneNexAccountRecordDomain) : PaymentHistoryDetailsUiState(
        date = record.date
    )
}
