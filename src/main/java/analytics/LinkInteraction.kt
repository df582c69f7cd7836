/*
 * simple_interaction event from the component's properties, adding elementType link and replacing
 * any existing elementType.
 */
package analytics

class LinkInteraction(component: Component): AnalyticsEvent(
    "simple_interaction", component.propertyMap + Pair("elementType", "link")
)
