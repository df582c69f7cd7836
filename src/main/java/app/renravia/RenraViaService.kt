package app.renravia

/**
 * The credit file alerts grouped by how recently they were reported. Implemented by
 * [RenraViaInteractor].
 */
interface RenraViaService {
    suspend fun fetchAlerts(refresh: Boolean): AlertsResult
}

/** The use case that groups the alerts of [CreditFileAlertAppService]. */
typealias CreditFileAlertService = RenraViaInteractor
