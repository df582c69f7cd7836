package app.dashboard2

import com.dalmefen.phoenix.domain.thingsToWorkOnAsset

class ThingsToWorkOnProvider(
    private val creditReportRepository: CreditReportRepository,
) {
    /**
     * Refreshes the report and rethrows failures. A null asset gives an empty list.
     */
    suspend fun getThingsToWorkOn(): List<ThingToWorkOn> {
        val dashboard = creditReportRepository.getCreditReport(refresh = true).getOrThrow().dashboard
        return thingsToWorkOnAsset(dashboard)?.map()
            .orEmpty()
    }
}
