package app.settings.consent

/**
 * The user's actions on the privacy settings screen.
 */
sealed class SettingsEvent {
    data class ToggleAnalytics(val isChecked: Boolean) : SettingsEvent()

    data class TogglePerformance(val isChecked: Boolean) : SettingsEvent()

    /** Stores both toggles as the cookie consent states. */
    object SaveCookiesConsent : SettingsEvent()

    /** Stores the analytics toggle as the analytics consent. */
    object SaveAnalyticsConsent : SettingsEvent()

    object TrackScreen : SettingsEvent()
}
