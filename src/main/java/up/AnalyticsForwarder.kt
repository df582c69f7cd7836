/*
 * Adapts several listener and tracker interfaces onto one AnalyticsEvents engine, passing each
 * call through unchanged and holding no state of its own. Milestone and error events share the
 * engine's onEvent path, screen views go to onTrack, and the toggle becomes setEnabled.
 */
package up

import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker2
import analytics.ErrorListener
import analytics.MilestoneEvent
import analytics.PolicyEventListener
import analytics.ScreenListener

class AnalyticsForwarder(
    private val analyticsEngine: AnalyticsEvents
): AnalyticsTracker2,
    ErrorListener,
    ScreenListener,
    PolicyEventListener {

    /**
     * Policy milestones and errors reach the same onEvent call, so both go through whatever
     * validation the engine applies.
     */
    override fun onPolicy(milestone: MilestoneEvent) {
        analyticsEngine.onEvent(milestone.name, milestone.properties)
    }

    override fun trackScreenView(screenName: String, screenClass: String?) {
        analyticsEngine.onTrack(screenName, screenClass)
    }

    override fun onError(event: AnalyticsEvent) {
        analyticsEngine.onEvent(event.name, event.properties)
    }

    override fun onAction(name: String, className: String?) {
        analyticsEngine.onAction(name, className)
    }

    override fun onClose() {
        analyticsEngine.onClose()
    }

    override fun onScreen(userId: String) {
        analyticsEngine.onScreen(userId)
    }

    override fun onToggle(enabled: Boolean) {
        analyticsEngine.setEnabled(enabled)
    }
}
