package paymenthistory

import app.accounts2.AccountType
import talnenex.ui.YearGroupUi

/**
 * Loading is the initial state. Success carries the year groups of the history and the account type.
 */
sealed class UiState {
    data object Loading : UiState()
    data class Success(
        val groups: List<YearGroupUi>,
        val accountType: AccountType,
    ) : UiState()
}
