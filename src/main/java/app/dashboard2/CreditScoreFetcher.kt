/*
 * Builds a PeldeNixStatus from the dashboard's score and its optional score delta.
 */
package app.dashboard2

import app.pelbevex.ScoreDelta
import app.pelbevex.PeldeNixStatus

class CreditScoreFetcher(
    private val creditReportRepository: CreditReportRepository
) : CreditReportFetcher {
    override suspend fun fetchPeldeNixData(): PeldeNixStatus {
        // getOrThrow passes a fetch failure on as an exception, and a null scoreDelta stays null.
        val dashboard = creditReportRepository.fetchReport(true).getOrThrow().dashboard
        return PeldeNixStatus(
            score = dashboard.score,
            scoreDelta = dashboard.scoreDelta?.let { ScoreDelta(it.toInt()) }
        )
    }
}
