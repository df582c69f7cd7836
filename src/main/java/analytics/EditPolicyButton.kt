/*
 * A single Component keyed "editPolicyButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object EditPolicyButton : Component("editPolicyButton")
