/*
 * Screen whose fields default to tab 0 and false, so Hub() needs no arguments.
 */
package navigation

data class Hub(
    val tabSelection: Int = 0,
    val inSuperSaveClub: Boolean = false,
) : Screen()
