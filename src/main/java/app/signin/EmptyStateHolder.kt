package app.signin

/**
 * Singleton AuthAction: the entered passcode matched.
 */
object EmptyStateHolder : AuthAction()
