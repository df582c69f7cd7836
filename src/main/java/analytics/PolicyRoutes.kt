/*
 * Normalizes policy and car-insurance route literals through AnalyticsScreen.normalize and exposes
 * two of them, the enquiry and provider routes, as getters.
 */
package analytics

/**
 * Each route is computed once during class initialization and read back by the getters without
 * being recomputed.
 */
object PolicyRoutes {
    /**
     * Returns the route normalized from "carinsuranceenquiry".
     */
    val carInsuranceEnquiry: String
        get() = carInsuranceEnquiryRoute

    /**
     * Returns the route normalized from "carinsuranceprovider", a separate value from the enquiry
     * route.
     */
    val carInsuranceProvider: String
        get() = carInsuranceProviderRoute

    private val policiesValuationHubRoute = AnalyticsScreen.normalize("policiesvaluationhub")
    private val policiesMotHubRoute = AnalyticsScreen.normalize("policiesmothub")
    private val policiesCarDetailsRoute = AnalyticsScreen.normalize("policiescardetails")
    private val policiesTaxHubRoute = AnalyticsScreen.normalize("policiestaxhub")
    private val policiesMotHistoryRoute = AnalyticsScreen.normalize("policiesmothistory")
    /**
     * The literals are lowercase with no separators, like most literals in HomeRoutes and
     * SettingsRoutes.
     */
    private val carInsuranceEnquiryRoute = AnalyticsScreen.normalize("carinsuranceenquiry")
    private val carInsuranceProviderRoute = AnalyticsScreen.normalize("carinsuranceprovider")
    private val carQuoteSelectionRoute = AnalyticsScreen.normalize("carquoteselection")
}
