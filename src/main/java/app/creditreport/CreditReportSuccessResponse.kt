/*
 * Value holder pairing a fetched credit report with its credit file status.
 */
package app.creditreport

import com.dalmefen.phoenix.domain.CreditReport

class CreditReportSuccessResponse(
    val creditReport: CreditReport,
    val creditFileStatus: CreditFileStatus
) : CreditProfileResponse() {
    /**
     * Equal only when both report and status are equal, so two responses built from equal reports
     * and statuses compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditReportSuccessResponse) return false

        if (creditReport != other.creditReport) return false
        if (creditFileStatus != other.creditFileStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with factor 31, so equal responses always get equal
        // hashes.
        var result = creditReport.hashCode()
        result = 31 * result + creditFileStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditReportSuccessResponse(creditReport=$creditReport, creditFileStatus=$creditFileStatus)"
    }
}
