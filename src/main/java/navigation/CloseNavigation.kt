package navigation

/**
 * Privacy settings, opened from the cookie consent; a cancellation shows the save action.
 */
data class CloseNavigation(val isConsentCancellation: Boolean) : Screen()
