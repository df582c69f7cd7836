package creditreport.paymenthistory

import com.dalmefen.phoenix.domain.CreditReport

/** The outcome of looking up one account: the account, or why it could not be read. */
sealed class AccountDetailsResult {
    data class Success(val value: CreditReport.FinancialAccount) : AccountDetailsResult()

    data class Failure(val error: Throwable) : AccountDetailsResult()
}
