package creditreport.accounts

/** Reads the credit report's accounts, sorted into open, closed and defaulted groups. */
interface AccountsFetcher {
    suspend fun fetchAccounts(): AccountsResult

    suspend operator fun invoke(): AccountsResult = fetchAccounts()
}
