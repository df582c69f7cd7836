package app.renravia

/**
 * The credit alert endpoint of the backend. Implemented by [RenraViaRemoteDataSource].
 */
interface CreditFileAlertWebService {
    suspend fun fetchAllRenraVia(): RenraViaResult
}
