/*
 * Holds the vehicle web, document and dashboard cache services as private constructor properties
 * and implements ChannelMapper.
 */
package vehicle

import app.dashboard.DashboardCacheAppService
import app.json.adapters.DocumentWebService
import com.dalmefen.phoenix.vehicle.VehicleWebService

class VehicleRepository(
    private val vehicleWebService: VehicleWebService,
    private val documentService: DocumentWebService,
    private val dashboardCacheAppService: DashboardCacheAppService
) : ChannelMapper
