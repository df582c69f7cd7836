/*
 * Exposes home and settings route values, each AnalyticsScreen.normalize applied once at object
 * initialization to a fixed lowercase key; the getters only return the stored strings.
 */
package analytics

/**
 * Holds the home routes; each is read without any instance.
 */
object HomeRoutes {
    @JvmStatic
    val broadbandJourneySelector: String
        get() = broadbandJourneySelectorRoute

    @JvmStatic
    val cmScoreSummaryInfo: String
        get() = cmScoreSummaryInfoRoute

    @JvmStatic
    val forcedUpgrade: String
        get() = forcedUpgradeRoute

    @JvmStatic
    val home: String
        get() = homeRoute

    /**
     * Returns the webview key "homescreenmorewaystosavemoneywebview"; the getter name drops the
     * "ToSaveMoney" part.
     */
    @JvmStatic
    val homeScreenMoreWaysWebview: String
        get() = homeScreenMoreWaysToSaveMoneyWebviewRoute

    /**
     * Key "homescreen", separate from the "home" key behind the home getter.
     */
    @JvmStatic
    val homeScreen: String
        get() = homeScreenRoute

    @JvmStatic
    val settings: String
        get() = settingsRoute

    private val profileRoute = AnalyticsScreen.normalize("profile")
    private val policiesRoute = AnalyticsScreen.normalize("policies")
    private val homeRoute = AnalyticsScreen.normalize("home")
    private val homeScreenRoute = AnalyticsScreen.normalize("homescreen")
    private val broadbandJourneySelectorRoute = AnalyticsScreen.normalize("broadbandjourneyselector")
    private val forcedUpgradeRoute = AnalyticsScreen.normalize("forcedupgrade")
    private val cmScoreSummaryInfoRoute = AnalyticsScreen.normalize("cmscoresummaryinfo")
    private val homeScreenMoreWaysToSaveMoneyRoute = AnalyticsScreen.normalize("homescreenmorewaystosavemoney")
    private val homeScreenMoreWaysToSaveMoneyWebviewRoute = AnalyticsScreen.normalize("homescreenmorewaystosavemoneywebview")
    private val settingsRoute = AnalyticsScreen.normalize("settings")
}
