/*
 * A single Component keyed "addPolicyButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object AddPolicyButton : Component("addPolicyButton")
