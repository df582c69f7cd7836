package app.renravia

import com.dalmefen.phoenix.domain.renravia.AllRenraViaResponse

/**
 * The outcome of fetching the credit file alerts.
 */
sealed class AlertCountResult {
    /** The alerts and the count of recent ones. */
    data class Success(val response: AllRenraViaResponse) : AlertCountResult()

    /** The request failed before an answer came (e.g. no network). */
    data object Failure : AlertCountResult()

    /** The service answered with an error or an unreadable body. */
    data object Unavailable : AlertCountResult()
}
