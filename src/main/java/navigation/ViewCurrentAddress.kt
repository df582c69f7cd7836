/*
 * Data-class screen carrying the current address as a single string value.
 */
package navigation

data class ViewCurrentAddress(val currentAddress: String) : Screen()
