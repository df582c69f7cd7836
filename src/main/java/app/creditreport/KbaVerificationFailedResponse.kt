/*
 * KbaState for a failed verification, carrying a credit report.
 */
package app.creditreport

import com.dalmefen.phoenix.domain.CreditReport

data class KbaVerificationFailedResponse(val creditReport: CreditReport) : KbaState()
