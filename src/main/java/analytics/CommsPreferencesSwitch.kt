/*
 * Component pairing element text and a state property, in that order.
 */
package analytics

data class CommsPreferencesSwitch(
    val elementText: ElementText,
    val state: StateProperty
): Component("commsPreferencesSwitch", listOf(elementText, state))
