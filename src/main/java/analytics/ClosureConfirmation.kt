/*
 * A single Component keyed "closureConfirmation", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object ClosureConfirmation : Component("closureConfirmation")
