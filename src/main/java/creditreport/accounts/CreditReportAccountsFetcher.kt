/*
 * Turns the repository's credit report into an accounts result. fetchAccounts runs groupAccounts
 * three times, once each with the open, closed and defaulted predicate, and classifyAccount labels
 * each kept account. A failed load, or any exception, becomes a Failure.
 */
package creditreport.accounts

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.isClosed
import com.dalmefen.phoenix.domain.isDefaulted
import com.dalmefen.phoenix.domain.isOpen
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.usecase.GetReportAccountsDataBaseException
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.usecase.GetReportAccountsException

class CreditReportAccountsFetcher(
    private val creditReportRepository: CreditReportRepository
) : AccountsFetcher {

    override suspend fun fetchAccounts(): AccountsResult {
        return try {
            // The first lambda gets the loaded report. The second turns a failed load into a
            // database exception and drops the repository's own error value.
            creditReportRepository.getCreditReport(true).fold(
                { report ->
                    AccountsResult.Success(
                        openAccounts = groupAccounts(report, CreditReport.FinancialAccount::isOpen),
                        closedAccounts = groupAccounts(report, CreditReport.FinancialAccount::isClosed),
                        defaultedAccounts = groupAccounts(report, CreditReport.FinancialAccount::isDefaulted)
                    )
                },
                { AccountsResult.Failure(GetReportAccountsDataBaseException()) }
            )
        } catch (exception: Exception) {
            // Covers exceptions from the repository call and from the mapping, keeping the cause
            // inside the wrapper.
            AccountsResult.Failure(GetReportAccountsException(exception))
        }
    }

    private fun classifyAccount(account: CreditReport.FinancialAccount): AccountBalanceType {
        return when (account.type.classification) {
            // Current accounts are labelled as overdraft used; every other classification is
            // labelled as a plain balance.
            CreditReport.FinancialAccountClassification.CURRENT_ACCOUNT -> AccountBalanceType.OverdraftUsed
            else -> AccountBalanceType.Balance
        }
    }

    private fun groupAccounts(
        report: CreditReport,
        filter: (CreditReport.FinancialAccount) -> Boolean
    ): List<AccountGroupResult> {
        // No group is dropped: a group with no matching accounts still appears with an empty list.
        // So with three report groups, each of the three result lists holds three entries.
        return report.report.accounts.groups.map { group ->
            AccountGroupResult(
                name = group.name,
                accounts = group.accounts.filter(filter).map { account ->
                    CreditReportAccountResult(
                        accountId = account.accountId,
                        lender = account.lenderName,
                        description = classifyAccount(account),
                        amount = account.balance,
                        currency = account.currencyCode
                    )
                },
                id = group.id
            )
        }
    }

}
