package paymenthistory

import app.accounts2.AccountType

/**
 * Loading is the initial state. Success carries the mapped items and the account type.
 */
sealed class UiState {
    data object Loading : UiState()
    data class Success(
        val data: List<*>,
        val accountTypeClassification: AccountType,
    ) : UiState()
}
