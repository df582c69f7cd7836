package app.signin

/**
 * Singleton AuthAction: the entered passcode did not match.
 */
object NullStateHolder : AuthAction()
