/*
 * Keeps home and app-shell route strings in static fields, each filled once by
 * AnalyticsScreen.normalize while the class initialises, and serves seven static getters from
 * them. The class is abstract and declares no INSTANCE, so callers use the static methods directly
 * rather than an object.
 */
package analytics;

public abstract class HomeRoutes {
    public static final String getBroadbandJourneySelector() {
        return broadbandJourneySelectorRoute;
    }

    public static final String getCmScoreSummaryInfo() {
        return cmScoreSummaryInfoRoute;
    }

    public static final String getForcedUpgrade() {
        return forcedUpgradeRoute;
    }

    /**
     * getHome and getHomeScreen return different routes: "home" versus "homescreen".
     */
    public static final String getHome() {
        return homeRoute;
    }

    /**
     * Returns the webview variant from "homescreenmorewaystosavemoneywebview", not the shorter
     * "homescreenmorewaystosavemoney" route beside it.
     */
    public static final String getHomeScreenMoreWaysWebview() {
        return homeScreenMoreWaysToSaveMoneyWebviewRoute;
    }

    public static final String getHomeScreen() {
        return homeScreenRoute;
    }

    public static final String getSettings() {
        return settingsRoute;
    }


    /**
     * With no INSTANCE field, these are the first static initialisers, and they run on the first
     * getter call.
     */
    private static final String profileRoute = AnalyticsScreen.normalize("profile");
    private static final String policiesRoute = AnalyticsScreen.normalize("policies");
    private static final String homeRoute = AnalyticsScreen.normalize("home");
    private static final String homeScreenRoute = AnalyticsScreen.normalize("homescreen");
    private static final String broadbandJourneySelectorRoute = AnalyticsScreen.normalize("broadbandjourneyselector");
    private static final String forcedUpgradeRoute = AnalyticsScreen.normalize("forcedupgrade");
    private static final String cmScoreSummaryInfoRoute = AnalyticsScreen.normalize("cmscoresummaryinfo");
    private static final String homeScreenMoreWaysToSaveMoneyRoute = AnalyticsScreen.normalize("homescreenmorewaystosavemoney");
    private static final String homeScreenMoreWaysToSaveMoneyWebviewRoute = AnalyticsScreen.normalize("homescreenmorewaystosavemoneywebview");
    private static final String settingsRoute = AnalyticsScreen.normalize("settings");
}
