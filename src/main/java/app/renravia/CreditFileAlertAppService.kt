package app.renravia

/**
 * The user's credit file alerts, as the screens and the dashboard read them. The alerts are kept
 * after a fetch until [stop] (sign-out) clears them. Implemented by [CreditFileAlertAppServiceImpl].
 */
interface CreditFileAlertAppService {

    /** All credit file alerts; [forceRefresh] false answers from the kept alerts when there are some. */
    suspend fun fetchCreditAlerts(forceRefresh: Boolean): AlertCountResult

    /** The alerts with their recent count, for the dashboard; same source as [fetchCreditAlerts]. */
    suspend fun fetchAlertCount(forceRefresh: Boolean): AlertCountResult

    /** Drops the kept alerts, e.g. when the user signs out. */
    fun stop()
}
