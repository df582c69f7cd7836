package app.renravia

/**
 * Serves the credit file alerts from [repository], which keeps the last good response.
 */
class CreditFileAlertAppServiceImpl(
    private val repository: CreditFileAlertRepository,
) : CreditFileAlertAppService {

    override suspend fun fetchCreditAlerts(forceRefresh: Boolean): AlertCountResult =
        repository.fetchAlerts(useCache = !forceRefresh)

    override suspend fun fetchAlertCount(forceRefresh: Boolean): AlertCountResult =
        repository.fetchAlerts(useCache = !forceRefresh)

    override fun stop() {
        repository.clearCache()
    }
}
