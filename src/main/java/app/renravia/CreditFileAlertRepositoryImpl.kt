/*
 * Fetches credit file alerts from the web service and keeps the last successful response in
 * memory. Each service result is mapped to an AlertCountResult. clearCache drops the stored
 * response, so the next call goes to the service even when useCache is true.
 */
package app.renravia

import com.dalmefen.phoenix.domain.renravia.AllRenraViaResponse

class CreditFileAlertRepositoryImpl(
    private val creditFileAlertWebService: CreditFileAlertWebService,
) : CreditFileAlertRepository {

    private var cachedResponse: AllRenraViaResponse? = null

    override suspend fun fetchAlerts(useCache: Boolean): AlertCountResult {
        // The cached response is served only when the caller asks for it.
        if (cachedResponse != null && useCache) {
            return AlertCountResult.Success(cachedResponse!!)
        }

        return when (val result = creditFileAlertWebService.fetchAllRenraVia()) {
            is RenraViaResult.Success -> {
                cachedResponse = result.response
                AlertCountResult.Success(result.response)
            }
            // A failed fetch leaves any earlier cached response in place.
            RenraViaResult.UnexpectedError -> AlertCountResult.Failure
            RenraViaResult.ApiError -> AlertCountResult.Unavailable
        }
    }

    override fun clearCache() {
        cachedResponse = null
    }
}
