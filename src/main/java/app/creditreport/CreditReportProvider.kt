package app.creditreport

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Kotlin form of CreditReportProvider.java: holds the credit report (or the status of a credit file
 * without one) and answers observers with a [CreditProfileResponse].
 */
interface CreditReportProvider {

    fun provideCreditReport(creditFileStatus: CreditFileStatus, creditReport: CreditReport? = null)

    fun refresh()

    fun observeReport(callback: (CreditProfileResponse) -> Unit)
}
