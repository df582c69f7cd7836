package navigation

/**
 * The energy web flow.
 */
data object SplashPlaceholderScreen : Screen()
