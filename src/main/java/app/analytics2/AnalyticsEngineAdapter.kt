/*
 * Forwards policy and screen callbacks to an AnalyticsEvents engine: toggles become setEnabled,
 * milestones become events with no properties, and screen strings go through identifyUser as user
 * ids.
 */
package app.analytics2

import analytics.AnalyticsEvents
import analytics.MilestoneEvent
import analytics.PolicyEventListener
import analytics.ScreenListener

class AnalyticsEngineAdapter(
    private val analyticsEngine: AnalyticsEvents
) : PolicyEventListener, ScreenListener {

    override fun onToggle(enabled: Boolean) {
        analyticsEngine.setEnabled(enabled)
    }

    override fun onPolicy(milestone: MilestoneEvent) {
        analyticsEngine.onEvent(milestone.milestoneName, emptyMap<String, Any?>())
    }

    fun identifyUser(accountId: String?) {
        // Null or empty ids stop here, so the engine's onScreen only ever receives a non-empty id.
        accountId.takeUnless { it.isNullOrEmpty() }?.let {
            analyticsEngine.onScreen(it)
        }
    }

    override fun onScreen(screen: String) = identifyUser(screen)

    override fun onClose() = analyticsEngine.onClose()

    override fun onAction(name: String, value: String?) = analyticsEngine.onAction(name, value)

}
