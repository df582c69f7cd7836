/*
 * Exposes one route, "energyenquiry" passed through AnalyticsScreen.normalize once when the object
 * is first used.
 */
package analytics

object EnergyEnquiryRoutes {
    val energyEnquiry: String
        get() = energyEnquiryRoute

    private val energyEnquiryRoute = AnalyticsScreen.normalize("energyenquiry")
}
