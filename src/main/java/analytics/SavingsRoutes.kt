/*
 * Singleton holding the savings analytics routes: each literal is passed once through
 * AnalyticsScreen.normalize when the object initializes, and getters return the stored results.
 */
package analytics

object SavingsRoutes {
    val savingsActivatedWeb: String
        get() = savingsActivatedWebRoute

    val savings: String
        get() = savingsRoute

    private val savingsRoute = AnalyticsScreen.normalize("savings")
    private val savingsActivatedWebRoute = AnalyticsScreen.normalize("savingsactivatedweb")
}
