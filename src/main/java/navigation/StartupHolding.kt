/*
 * Screen with three flags defaulting to false, true and true when StartupHolding() is built
 * without arguments.
 */
package navigation

data class StartupHolding(
    val fromEmailPassScreens: Boolean = false,
    val isAppUser: Boolean = true,
    val shouldShowUpdateProfile: Boolean = true,
) : Screen()
