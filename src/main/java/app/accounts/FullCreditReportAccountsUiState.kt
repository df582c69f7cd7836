/*
 * Account groups split into open, closed and defaulted lists, each empty by default.
 */
package app.accounts

data class FullCreditReportAccountsUiState(
    val openAccounts: List<AccountGroup> = emptyList(),
    val closedAccounts: List<AccountGroup> = emptyList(),
    val defaultedAccounts: List<AccountGroup> = emptyList(),
)
