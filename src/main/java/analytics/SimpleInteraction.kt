/*
 * simple_interaction event from the component's properties, adding elementType tap and replacing
 * any existing elementType.
 */
package analytics

class SimpleInteraction(component: Component): AnalyticsEvent(
    "simple_interaction", component.propertyMap + Pair("elementType", "tap")
)
