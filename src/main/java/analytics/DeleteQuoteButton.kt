/*
 * A single Component keyed "deleteQuoteButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object DeleteQuoteButton : Component("deleteQuoteButton")
