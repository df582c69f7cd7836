package app.dashboard2

import com.dalmefen.phoenix.domain.thingsToWorkOnAsset

class ThingsToWorkOnProvider(
    private val creditReportRepository: CreditReportRepository,
) {
    /**
     * Reads the report (a held one if any) and rethrows failures. A null asset gives an empty list.
     */
    suspend fun getThingsToWorkOn(): List<ThingToWorkOn> {
        val dashboard = creditReportRepository.fetchReport(true).getOrThrow().dashboard
        return dashboard.thingsToWorkOnAsset()?.map()
            .orEmpty()
    }
}
