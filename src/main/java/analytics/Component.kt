package analytics

/**
 * The element name is added last. Because associate keeps the last value for a key, it overrides
 * an earlier property with the same type.
 */
abstract class Component(
    private val name: String,
    private val properties: List<Property?> = emptyList(),
    private val includeDefault: Boolean = true
) {

    /*
     * Properties that are `null`, or whose value is `null`, are left out of the map
     */
    internal val propertyMap = properties
        .toMutableList()
        .apply { if (includeDefault) add(ElementNameProperty(elementName = name)) }
        .filterNotNull()
        .filter { it.value != null }
        .associate { it.name to it.value }
}
