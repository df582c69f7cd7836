/*
 * Event with a caller-chosen name and properties; null property values are dropped.
 */
package analytics

class NamedEvent(name: String, properties: Map<String, Any?>): AnalyticsEvent(name, properties)
