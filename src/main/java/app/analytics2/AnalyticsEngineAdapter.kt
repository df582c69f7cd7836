package app.analytics2

import analytics.AnalyticsEvents
import analytics.MilestoneEvent
import analytics.PolicyEventListener

class AnalyticsEngineAdapter(
    private val analyticsEngine: AnalyticsEvents
) : PolicyEventListener {

    override fun onToggle(enabled: Boolean) {
        analyticsEngine.setEnabled(enabled)
    }

    override fun onPolicy(milestone: MilestoneEvent) {
        analyticsEngine.onEvent(milestone.milestoneName, emptyMap<String, Any?>())
    }

    fun identifyUser(accountId: String?) {
        // Null or empty account ids are skipped, so the engine never receives a blank user id.
        accountId.takeUnless { it.isNullOrEmpty() }?.let {
            analyticsEngine.onScreen(it)
        }
    }

}
