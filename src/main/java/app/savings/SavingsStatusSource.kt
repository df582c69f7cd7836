package app.savings

/**
 * Reads the customer's savings status from the backend.
 */
interface SavingsStatusSource {
    suspend fun fetchSavingsStatus(): SavingsStatusResult
}
