/*
 * site_interaction event whose elementName is the milestone name and whose elementType is
 * milestone.
 */
package analytics

abstract class MilestoneEvent(val milestoneName: String): AnalyticsEvent("site_interaction",
    mapOf("elementName" to milestoneName,
        "elementType" to "milestone"
    )
)
