package navigation

/**
 * The credit cards page with its close button.
 */
data object PromoScreen : Screen()
