package registration

import app.signin.SecureStorage

/**
 * The key-value store of the user's preferences, as the service locator hands it out
 * (AppComponent.preferences).
 */
typealias PreferencesStore = SecureStorage
