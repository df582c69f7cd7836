package app.flow

import com.dalmefen.phoenix.domain.CreditReport

/** The Kotlin form of AccountReportListener.java (left out of the build): the callback is typed. */
interface AccountReportListener {

    fun handleAccount(forAccount: CreditReport.FinancialAccount, callback: ReportCallback)
}
