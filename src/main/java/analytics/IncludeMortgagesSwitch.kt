/*
 * Switch component that reports its state property alongside the default element name.
 */
package analytics

data class IncludeMortgagesSwitch(
    private val state: StateProperty,
) : Component(
    name = "includeMortgagesSwitch",
    properties = listOf(
        state
    )
)
