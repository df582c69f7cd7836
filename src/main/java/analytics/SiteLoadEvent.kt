package analytics

/**
 * Site interaction event for a component, with element type `load`.
 *
 * Label: `site_interaction`
 * Action: `load`
 */
class SiteLoadEvent(component: Component) : AnalyticsEvent(
    name = "site_interaction",
    properties = component.propertyMap.plus("elementType" to "load")
)
