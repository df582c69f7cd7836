/*
 * Holds one route, computed by AnalyticsScreen.normalize from "energyenquiry" when the class
 * initialises. getEnergyEnquiry on INSTANCE returns it as-is.
 */
package analytics;

public final class EnergyEnquiryRoutes {
    public static final EnergyEnquiryRoutes INSTANCE = new EnergyEnquiryRoutes();

    private EnergyEnquiryRoutes() {}

    public final String getEnergyEnquiry() {
        return energyEnquiryRoute;
    }


    private static final String energyEnquiryRoute = AnalyticsScreen.normalize("energyenquiry");
}
