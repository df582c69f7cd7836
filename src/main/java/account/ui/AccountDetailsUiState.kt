package account.ui

import app.accounts2.AccountDetailsUi

/**
 * Immutable UI state for the Account Details screen.
 *
 * @property data The mapped presentation model; null until account details have loaded.
 * @property isLoading Whether a payment history request is in progress.
 */
data class AccountDetailsUiState(
    val data: AccountDetailsUi? = null,
    val isLoading: Boolean = false,
)
