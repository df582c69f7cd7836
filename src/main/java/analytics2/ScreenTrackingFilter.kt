/*
 * Forwards screen views to an AnalyticsEvents engine only for an allow-list of screen names,
 * passing the deeplink along as the tracked property. Toggling is ignored.
 */
package analytics2

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker2

internal class ScreenTrackingFilter(
    private val analyticsEngine: AnalyticsEvents,
) : AnalyticsTracker2 {

    override fun onToggle(enabled: Boolean) {}

    override fun trackScreenView(
        screenName: String,
        deeplink: String?,
    ) {
        if (screenName.isAllowedScreen()) analyticsEngine.onTrack(
            screenName,
            deeplink,
        )
    }

    /**
     * Matching is exact and case-sensitive, so "HomeScreen" is rejected.
     */
    private fun String.isAllowedScreen() =
        when (this) {
            "homescreen",
            "policies",
            "cmscoresummary",
            -> true
            else -> false
        }
}
