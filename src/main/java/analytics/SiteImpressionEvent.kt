package analytics

/**
 * Site interaction event for a component, with element type `impression`.
 *
 * Label: `site_interaction`
 * Action: `impression`
 */
class SiteImpressionEvent(component: Component) : AnalyticsEvent(
    name = "site_interaction",
    properties = component.propertyMap.plus("elementType" to "impression")
)
