package registration

import app.platform.PasswordResetGateway

/**
 * The password reset of the sign-in provider, as the service locator hands it out
 * (AppComponent.preferences).
 */
typealias PreferencesStore = PasswordResetGateway
