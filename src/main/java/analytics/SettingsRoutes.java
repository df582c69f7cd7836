/*
 * Provides the settings-area routes. Each private field is filled once by
 * AnalyticsScreen.normalize during class initialisation, and each INSTANCE getter returns its
 * field unchanged. Some literals carry a "settings" prefix (privacy policy, cookie policy,
 * licences, terms and conditions); others, such as "about" and "contactus", do not.
 */
package analytics;

public final class SettingsRoutes {
    public static final SettingsRoutes INSTANCE = new SettingsRoutes();

    private SettingsRoutes() {}

    public final String getAbout() {
        return aboutRoute;
    }

    /**
     * Its literal "quaviNor" is camelCase, unlike the lowercase literals beside it.
     */
    public final String getQuaviNor() {
        return quaviNorRoute;
    }

    public final String getContactUs() {
        return contactUsRoute;
    }

    public final String getCookiePolicy() {
        return cookiePolicyRoute;
    }

    public final String getLicences() {
        return licencesRoute;
    }

    /**
     * Returns "privacysettings", a different route from getPrivacyPolicy's
     * "settingsprivacypolicy".
     */
    public final String getPrivacySettings() {
        return privacySettingsRoute;
    }

    public final String getPrivacyPolicy() {
        return privacyPolicyRoute;
    }

    public final String getSignInDetails() {
        return signInDetailsRoute;
    }

    public final String getTermsAndConditions() {
        return termsAndConditionsRoute;
    }


    /**
     * These run in declaration order after INSTANCE. The constructor must not read them, because
     * they are still null while it runs.
     */
    private static final String privacyPolicyRoute = AnalyticsScreen.normalize("settingsprivacypolicy");
    private static final String cookiePolicyRoute = AnalyticsScreen.normalize("settingscookiepolicy");
    private static final String helpRoute = AnalyticsScreen.normalize("help");
    private static final String privacySettingsRoute = AnalyticsScreen.normalize("privacysettings");
    private static final String aboutRoute = AnalyticsScreen.normalize("about");
    private static final String contactUsRoute = AnalyticsScreen.normalize("contactus");
    private static final String signInDetailsRoute = AnalyticsScreen.normalize("signindetails");
    private static final String quaviNorRoute = AnalyticsScreen.normalize("quaviNor");
    private static final String licencesRoute = AnalyticsScreen.normalize("settingslicences");
    private static final String termsAndConditionsRoute = AnalyticsScreen.normalize("settingstermsandconditions");
}
