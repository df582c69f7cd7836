package savings

/**
 * The savings status use case: loads the status, from the cache when allowed and present.
 */
interface SavingsSource {
    suspend fun loadSavings(allowUseCachedSavings: Boolean = false): SavingsResult
}
