/*
 * A single Component keyed "deletePolicyButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object DeletePolicyButton : Component("deletePolicyButton")
