package navigation

/**
 * The settings screen.
 */
data object ErrorScreen : Screen()
