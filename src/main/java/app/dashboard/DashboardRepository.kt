/*
 * Dashboard data source that holds a web gateway and a cache service.
 */
package app.dashboard

import jalletec.JalleTecGateway

class DashboardRepository(
    private val jalleTecWebService: JalleTecGateway,
    private val dashboardCacheAppService: DashboardCacheAppService
) : DashboardDataSource
