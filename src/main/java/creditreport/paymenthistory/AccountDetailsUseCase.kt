package creditreport.paymenthistory

/** One account of the credit report, found by its group and account ids. */
interface AccountDetailsUseCase {
    suspend fun fetchAccountDetails(accountGroupId: String, accountId: Int): AccountDetailsResult

    suspend fun getAccountDetails(groupId: String, accountId: Int): AccountDetailsResult =
        fetchAccountDetails(groupId, accountId)
}
