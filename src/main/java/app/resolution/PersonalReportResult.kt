/*
 * Outcome of a report fetch: Success holds the personal, tooltips and connections parts of the
 * report, and Error holds the wrapped exception.
 */
package app.resolution

import com.dalmefen.phoenix.domain.CreditReport

sealed class PersonalReportResult {
    data class Success(
        val personal: CreditReport.PersonalSection,
        val tooltips: CreditReport.Tooltips,
        val connections: CreditReport.ConnectionsSection
    ) :
        PersonalReportResult()

    data class Error(val exception: Exception) :
        PersonalReportResult()
}
