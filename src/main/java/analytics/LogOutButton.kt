/*
 * A single Component keyed "logOutButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object LogOutButton : Component("logOutButton")
