package navigation

/**
 * Shown while the app has no network to load its status.
 */
data object LoadingScreen : Screen()
