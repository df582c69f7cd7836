/*
 * Builds eight policy and car route strings with AnalyticsScreen.normalize when the class
 * initialises. The two getters on INSTANCE return the car insurance enquiry and provider routes.
 */
package analytics;

public final class PolicyRoutes {
    public static final PolicyRoutes INSTANCE = new PolicyRoutes();

    private PolicyRoutes() {}

    public final String getCarInsuranceEnquiry() {
        return carInsuranceEnquiryRoute;
    }

    public final String getCarInsuranceProvider() {
        return carInsuranceProviderRoute;
    }


    /**
     * These are initialised in this order after INSTANCE. A normalize failure on any line aborts
     * class initialisation, and then even getCarInsuranceEnquiry fails.
     */
    private static final String policiesValuationHubRoute = AnalyticsScreen.normalize("policiesvaluationhub");
    private static final String policiesMotHubRoute = AnalyticsScreen.normalize("policiesmothub");
    private static final String policiesCarDetailsRoute = AnalyticsScreen.normalize("policiescardetails");
    private static final String policiesTaxHubRoute = AnalyticsScreen.normalize("policiestaxhub");
    private static final String policiesMotHistoryRoute = AnalyticsScreen.normalize("policiesmothistory");
    private static final String carInsuranceEnquiryRoute = AnalyticsScreen.normalize("carinsuranceenquiry");
    private static final String carInsuranceProviderRoute = AnalyticsScreen.normalize("carinsuranceprovider");
    private static final String carQuoteSelectionRoute = AnalyticsScreen.normalize("carquoteselection");
}
