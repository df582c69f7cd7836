package navigation

/**
 * Shown when the user is too young to register.
 */
data object EmptyScreen : Screen()
