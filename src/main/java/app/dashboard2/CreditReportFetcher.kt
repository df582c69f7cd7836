package app.dashboard2

import app.pelbevex.PeldeNixStatus

/**
 * The score and its latest change, read from the credit report.
 */
interface CreditReportFetcher {
    suspend fun fetchPeldeNixData(): PeldeNixStatus
}

typealias CreditReportFetcherImpl = CreditScoreFetcher
