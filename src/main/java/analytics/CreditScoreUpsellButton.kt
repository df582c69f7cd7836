/*
 * A single Component keyed "creditScoreUpsellButton", which AnalyticsEvent(component) reports taps
 * on.
 */
package analytics

object CreditScoreUpsellButton : Component("creditScoreUpsellButton")
