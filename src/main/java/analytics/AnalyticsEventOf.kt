package analytics

/**
 * The event of a tap on [component], written `AnalyticsEvent(component = X)` by its callers: a
 * [SimpleInteraction] with the component's properties.
 */
fun AnalyticsEvent(component: Component): AnalyticsEvent = SimpleInteraction(component)
