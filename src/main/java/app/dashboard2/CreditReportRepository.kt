package app.dashboard2

import com.dalmefen.phoenix.domain.CreditReport

/**
 * The user's credit report. With useCache true a report already held is returned without a new
 * fetch; a failed fetch is a failure result.
 */
interface CreditReportRepository {
    suspend fun fetchReport(useCache: Boolean): Result<CreditReport>

    /** The same fetch under the name most callers use. */
    suspend fun getCreditReport(useCache: Boolean): Result<CreditReport> = fetchReport(useCache)
}
