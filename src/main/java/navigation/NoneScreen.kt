package navigation

/**
 * Registration onboarding with nothing carried over.
 */
data object NoneScreen : Screen()
