package app.renravia

/**
 * Fetches the credit file alerts and keeps the last good response. Implemented by
 * [CreditFileAlertRepositoryImpl].
 */
interface CreditFileAlertRepository {
    suspend fun fetchAlerts(useCache: Boolean): AlertCountResult
    fun clearCache()
}
