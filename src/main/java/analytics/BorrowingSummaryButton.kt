/*
 * A single Component keyed "borrowingSummaryButton", which AnalyticsEvent(component) reports taps
 * on.
 */
package analytics

object BorrowingSummaryButton : Component("borrowingSummaryButton")
