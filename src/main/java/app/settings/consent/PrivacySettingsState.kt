package app.settings.consent

/**
 * The two optional cookie consents shown on the privacy settings screen.
 */
data class PrivacySettingsState(
    val analytics: Boolean,
    val performance: Boolean,
)
