/*
 * Passes the web service's ScoreHistoryResponse on to a ScoreReportCallback as that callback's own
 * states. Success items become ScoreHistoryContent, IdleState becomes SuccessState, and
 * LoadingState becomes FailureState.
 */
package app.flow

class ScoreHistorySourceImpl constructor(private val webService: ErrorListener) : ReportListener {
    override fun onReport(callback: ScoreReportCallback) {
        webService.onError { handleResponse(callback, it) }
    }

    private fun handleResponse(
        function: ScoreReportCallback,
        response: ScoreHistoryResponse
    ) = when (response) {
        is ScoreHistorySuccess -> function(ScoreHistoryContent(response.items))
        is IdleState -> function(SuccessState)
        is LoadingState -> function(FailureState)
    }
}
