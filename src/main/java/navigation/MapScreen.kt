package navigation

/**
 * The rewards wallet; when loading, it shows the redeemable rewards only.
 */
data class MapScreen(val isLoading: Boolean) : Screen()
