package app.savings

/**
 * The savings status as the app sees it: a status, a failed call or no status.
 */
interface SavingsAppService {
    suspend fun getSavings(): SavingsStatusState
}
