/*
 * A single Component keyed "editQuoteButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object EditQuoteButton : Component("editQuoteButton")
