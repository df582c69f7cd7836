/*
 * Singleton holding the settings screens' analytics routes. Each literal goes once through
 * AnalyticsScreen.normalize when the object first initializes, and the public getters return those
 * stored strings, so callers never normalize again. Callers read only the getters; the private
 * values hold the results.
 */
package analytics

object SettingsRoutes {
    val about: String
        get() = aboutRoute

    /**
     * Its literal "quaviNor" is camelCase, unlike the lowercase literals beside it.
     */
    val quaviNor: String
        get() = quaviNorRoute

    val contactUs: String
        get() = contactUsRoute

    val cookiePolicy: String
        get() = cookiePolicyRoute

    val licences: String
        get() = licencesRoute

    val privacySettings: String
        get() = privacySettingsRoute

    val privacyPolicy: String
        get() = privacyPolicyRoute

    val signInDetails: String
        get() = signInDetailsRoute

    val termsAndConditions: String
        get() = termsAndConditionsRoute

    /**
     * The getters above read these values even though they are declared first; that works because
     * each getter runs on every call rather than at initialization. Adding a route needs both a
     * private value here and a getter above.
     */
    private val privacyPolicyRoute = AnalyticsScreen.normalize("settingsprivacypolicy")
    private val cookiePolicyRoute = AnalyticsScreen.normalize("settingscookiepolicy")
    private val helpRoute = AnalyticsScreen.normalize("help")
    private val privacySettingsRoute = AnalyticsScreen.normalize("privacysettings")
    private val aboutRoute = AnalyticsScreen.normalize("about")
    private val contactUsRoute = AnalyticsScreen.normalize("contactus")
    private val signInDetailsRoute = AnalyticsScreen.normalize("signindetails")
    private val quaviNorRoute = AnalyticsScreen.normalize("quaviNor")
    private val licencesRoute = AnalyticsScreen.normalize("settingslicences")
    private val termsAndConditionsRoute = AnalyticsScreen.normalize("settingstermsandconditions")
}
