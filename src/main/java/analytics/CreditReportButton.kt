/*
 * A single Component keyed "creditReportButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object CreditReportButton : Component("creditReportButton")
