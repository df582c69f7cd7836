/*
 * Serves the credit report through a single in-memory cache in front of a callback-based provider.
 * fetchReport either returns the cached report or waits for the provider's next callback, storing
 * a successful report for later calls. A failed or timed-out fetch falls back to the cached report
 * when one exists, while NoCreditFile always fails. clearCache drops the cached report, so the
 * next call must fetch.
 */
package app.dashboard2

import app.creditreport.CreditProfileResponse
import app.creditreport.CreditReportProvider
import app.creditreport.CreditReportSuccessResponse
import app.creditreport.NoCreditFile
import app.creditreport.ReportFailedState
import app.creditreport.ReportTimeoutState
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.home.myreport.data.CreditReportRepositoryException
import com.dalmefen.phoenix.home.myreport.data.CreditReportRepositoryNoCreditFileException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CreditReportCache(
    private val creditReportAppService: CreditReportProvider
) : CreditReportRepository {
    /**
     * Set only by a successful response and reset only by clearCache; each instance keeps its own
     * copy.
     */
    private var cachedReport: CreditReport? = null

    /**
     * With useCache true a cached report is returned at once; with false a fetch always happens,
     * but its failure or timeout can still be answered from the cache.
     */
    override suspend fun fetchReport(useCache: Boolean): Result<CreditReport> {
        if (useCache) {
            cachedReport?.let { return Result.success(it) }
        }

        // suspendCoroutine turns the observeReport callback into a suspending call; a continuation
        // may be resumed only once, so the callback must fire at most once per call.
        return when (val response = suspendCoroutine<CreditProfileResponse> {
            creditReportAppService.observeReport { response -> it.resume(response) }
        }) {
            is CreditReportSuccessResponse -> {
                // Only this branch writes the cache; NoCreditFile returns its reason as a failure
                // and leaves any earlier cached report in place.
                cachedReport = response.creditReport
                Result.success(response.creditReport)
            }
            is NoCreditFile -> Result.failure(CreditReportRepositoryNoCreditFileException(response.reason))
            // Fall back to the last cached report when the fetch fails or times out
            is ReportFailedState, is ReportTimeoutState -> {
                cachedReport?.let {
                    Result.success(it)
                } ?: Result.failure(CreditReportRepositoryException())
            }
        }
    }

    /**
     * After this, a failed or timed-out fetch yields CreditReportRepositoryException until a later
     * fetch succeeds.
     */
    fun clearCache() {
        cachedReport = null
    }
}
