/*
 * Link button component that reports one value property plus the default element name.
 */
package analytics

data class LinkButtonWithValue(
    private val value: ValueProperty
) : Component(
    name = "linkButtonWithValue",
    properties = listOf(value)
)
