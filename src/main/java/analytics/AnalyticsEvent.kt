package analytics

abstract class AnalyticsEvent(val name: String,
                            properties: Map<String, Any?> = emptyMap()
) {
    // we filter out null values
    // and we want to do this eagerly, once initiating the event, instead of lazily
    val properties = properties.filterValues { it != null }

    /**
     * Equality uses name and the null-filtered properties, so null-valued keys never affect it.
     */
    override fun equals(other: Any?) = this === other || other is AnalyticsEvent && name == other.name && properties == other.properties
    override fun hashCode() = name.hashCode() * 31 + properties.hashCode()
}
