/*
 * A single Component keyed "chatAgentButton", which AnalyticsEvent(component) reports taps on.
 */
package analytics

object ChatAgentButton : Component("chatAgentButton")
