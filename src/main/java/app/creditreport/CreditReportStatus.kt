/*
 * Maps a report's metadata outcome text to the matching credit file status.
 */
package app.creditreport

import com.dalmefen.phoenix.domain.CreditReport

internal fun CreditReport.toCreditFileStatus(): CreditFileStatus {
    // Any unlisted text maps to ReportRetrying, which the repository treats as nothing cached.
    return when (report.metadata.outcome) {
        "POSITIVE" -> ReportQueued
        "LOCKED" -> ReportLocked
        "NEGATIVE" -> ReportDraft
        "THIN_FILE" -> ReportVerifying
        "KBA_VERIFICATION_FAILED" -> ReportStale
        "ALREADY_REGISTERED" -> ReportPending
        else -> ReportRetrying
    }
}
