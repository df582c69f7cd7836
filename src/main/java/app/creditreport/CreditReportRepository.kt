/*
 * Caches the last credit file status and report, and answers observers from that cache or, when
 * nothing usable is cached, from one web fetch. observeReport asks currentResult first; a null
 * result triggers webService.observe, and dispatchOutcome translates the state it returns into a
 * CreditProfileResponse. States stored through updateStatus let the next observeReport answer
 * without a request, and refresh clears the cache to force one.
 */
package app.creditreport

import com.dalmefen.phoenix.domain.CreditReport

/**
 * A repository for fetching the credit profile.
 * Fetching the credit profile can result in different outcomes.
 * Those outcomes are passed to a callback, which will receive either
 * - a CreditProfileResponse, containing the credit report or the status of the credit file, or
 * - a state describing why the credit profile could not be fetched.
 */
class CreditReportRepository(
    private val webService: ReportObserver
) : CreditReportProvider {
    /**
     * Non-null only when set through provideCreditReport; network results never store a report
     * here.
     */
    private var creditReport: CreditReport? = null
    /**
     * ReportRetrying means nothing is cached, so the first observeReport always goes to the
     * network.
     */
    private var status: CreditFileStatus = ReportRetrying

    override fun refresh() {
        provideCreditReport(ReportRetrying, null)
    }

    override fun observeReport(callback: (CreditProfileResponse) -> Unit) {
        val result = currentResult()
        if (result != null) {
            callback(result)
        } else {
            webService.observe { report ->
                dispatchOutcome(report, callback)
            }
        }
    }

    /**
     * Public entry for seeding the cache; for example, provideCreditReport(ReportLocked, null)
     * makes the next observeReport answer NoCreditFile(ReportLocked) at once.
     */
    override fun provideCreditReport(creditFileStatus: CreditFileStatus, creditReport: CreditReport?) {
        this.creditReport = creditReport
        status = creditFileStatus
    }

    /**
     * ReportAvailable, ReportEmptyState and any unnamed state, such as ReportCachedState from a
     * 500 reply (which becomes ReportTimeoutState), leave the cache as it was.
     */
    private fun dispatchOutcome(reportState: KbaState, callback: (CreditProfileResponse) -> Unit) {
        when (reportState) {
            is KbaQuestionsResponse -> updateStatus(
                KbaQuestionsFile(
                    reportState.kbaQuestions,
                    reportState.isFirstAttempt,
                    reportState.isFinalAttempt
                ), callback
            )
            is OtpOrKbaRequiredResponse -> updateStatus(
                OtpOrKbaRequiredStatus(reportState.mobilePhoneEnding, reportState.sendOtpAttemptsLeft), callback
            )
            is OtpVerificationRequiredResponse -> updateStatus(
                OtpRequiredStatus(reportState.mobilePhoneEnding, reportState.sendOtpAttemptsLeft), callback
            )
            is ReportPartial -> updateStatus(ReportCancelled, callback)
            is ReportAvailable -> handleReport(reportState.report, callback)
            is ReportHidden -> updateStatus(ReportDraft, callback)
            is ReportUnavailable -> updateStatus(ReportLocked, callback)
            is ReportArchived -> updateStatus(ReportVerifying, callback)
            is ReportEmptyState -> callback(ReportFailedState)
            is ReportReady -> updateStatus(ReportPending, callback)
            is ReportExpired -> updateStatus(ReportDeclined, callback)
            is KbaVerificationFailedResponse -> updateStatus(ReportStale, callback)
            else -> callback(ReportTimeoutState)
        }
    }

    private fun updateStatus(creditFileStatus: CreditFileStatus, callback: (CreditProfileResponse) -> Unit) {
        provideCreditReport(creditFileStatus, null)
        callback(NoCreditFile(creditFileStatus))
    }

    /**
     * Reports the report as ReportQueued but stores nothing, so a later observeReport fetches it
     * again.
     */
    private fun handleReport(report: CreditReport, callback: (CreditProfileResponse) -> Unit) {
        callback(CreditReportSuccessResponse(report, ReportQueued))
    }

    /**
     * Returns null when a fetch is needed.
     */
    private fun currentResult(): CreditProfileResponse? =
        when {
            status == ReportRetrying -> null

            // Example: a null report with status ReportLocked gives NoCreditFile(ReportLocked),
            // while a null report with ReportQueued falls to else and yields null, forcing a
            // fetch.
            creditReport == null &&
                status != ReportQueued -> NoCreditFile(status)

            else ->
                creditReport?.let { CreditReportSuccessResponse(it, status) }
        }
}
