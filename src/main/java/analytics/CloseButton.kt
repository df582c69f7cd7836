/*
 * A single Component keyed "closeButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object CloseButton : Component("closeButton")
