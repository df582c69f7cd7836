package app.dashboard2

/**
 * The number of recent credit file alerts; forceRefresh asks the service for a new count.
 */
interface CreditFileAlertRepository {
    suspend fun fetchRecentAlertCount(forceRefresh: Boolean): Result<Int>
}

typealias CreditFileAlertRepositoryImpl = CreditFileAlertCountRepository
