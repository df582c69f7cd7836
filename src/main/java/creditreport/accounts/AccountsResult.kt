/*
 * Outcome of an accounts fetch: the open, closed and defaulted group lists, or the error.
 */
package creditreport.accounts

sealed class AccountsResult {
    data class Success(
        val openAccounts: List<AccountGroupResult>,
        val closedAccounts: List<AccountGroupResult>,
        val defaultedAccounts: List<AccountGroupResult>
    ) : AccountsResult()

    data class Failure(
        val error: Throwable
    ) : AccountsResult()
}
