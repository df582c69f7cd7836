/*
 * Adapts the AnalyticsEvents interface to Braze. Only onTrack does anything, sending a
 * "page_visit" custom event through BrazeManager. Every other callback has an empty body, so those
 * calls send nothing.
 */
package analytics2

import analytics.AnalyticsEvents

class BrazeAnalyticsEngine(
    private val brazeDelegate: BrazeManager,
) : AnalyticsEvents {
    override fun setEnabled(enabled: Boolean) {}

    override fun onAction(
        name: String,
        screen: String?,
    ) {}

    override fun onScreen(userId: String) {}

    override fun onEvent(
        eventName: String,
        properties: Map<*, *>,
    ) {
    }

    override fun onTrack(
        screenName: String,
        property: String?,
    ) {
        // The property argument is dropped, so only the screen name reaches Braze, under the
        // "pagename" key.
        brazeDelegate.logCustomEvent(
            eventName = "page_visit",
            properties = mapOf<String, Any?>(
                "pagename" to screenName,
            ),
        )
    }

    override fun onClose() {}
}
