/*
 * Reads the report with fetchReport(true) and rethrows any failure. It then maps the doing-well
 * asset into items, giving an empty list when the asset is null.
 */
package app.dashboard2

import com.dalmefen.phoenix.domain.thingsYoureDoingWellAsset

class ThingsYoureDoingWellProvider(
    private val creditReportRepository: CreditReportRepository,
) {
    suspend fun getThingsYoureDoingWell(): List<ThingToWorkOn> {
        val dashboard = creditReportRepository.fetchReport(true).getOrThrow().dashboard
        return dashboard.thingsYoureDoingWellAsset()?.map()
            .orEmpty()
    }
}
