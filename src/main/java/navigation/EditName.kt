/*
 * Navigation screen carrying a name; as a data class it compares by value.
 */
package navigation

data class EditName(val name: String) : Screen()
