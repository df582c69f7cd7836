package navigation

/**
 * Sign-in and registration entry; shows the signed-out dialog when asked.
 */
data class AuthScreen(val showLoggedOutDialog: Boolean) : Screen()
