/*
 * Finds one account in the credit report from CreditReportRepository by matching the group by id
 * and then the account by accountId. Failed fetches and thrown exceptions are returned as an
 * AccountDetailsResult.Failure.
 */
package creditreport.paymenthistory

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.usecases.GetAccountDetailsUseCaseDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.usecases.GetAccountDetailsUseCaseException

class AccountDetailsFetcher(
    private val creditReportRepository: CreditReportRepository
) : AccountDetailsUseCase {
    override suspend fun fetchAccountDetails(
        accountGroupId: String,
        accountId: Int
    ): AccountDetailsResult {
        return try {
            // Each call may answer from the cached report (useCache = true).
            val reportResult = creditReportRepository.fetchReport(true)
            val error = reportResult.exceptionOrNull()
            if (error == null) {
                val creditReportData = reportResult.getOrThrow()
                // Only the first group with a matching id is searched, so an account in a later
                // group with the same id is not found; a missing group and a missing account both
                // end as null.
                val accountDetail = creditReportData.report.accounts.groups
                    .firstOrNull { it.id == accountGroupId }
                    ?.accounts
                    ?.firstOrNull { it.accountId == accountId }
                if (accountDetail != null) {
                    AccountDetailsResult.Success(accountDetail)
                } else {
                    // A report that loaded but does not hold the account gets the database
                    // exception rather than the general one.
                    AccountDetailsResult.Failure(GetAccountDetailsUseCaseDatabaseException())
                }
            } else {
                AccountDetailsResult.Failure(
                    GetAccountDetailsUseCaseException(error)
                )
            }
        } catch (e: Exception) {
            AccountDetailsResult.Failure(GetAccountDetailsUseCaseException(e))
        }
    }
}
