package app.creditreport

import com.dalmefen.phoenix.domain.CreditReport

/**
 * The credit profile holds a full report.
 */
data class ReportAvailable(val report: CreditReport) : KbaState()
