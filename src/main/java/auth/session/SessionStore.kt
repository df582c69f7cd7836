package auth.session

/** The biometric sign-in setting, under the name the service locator uses. */
typealias SessionStore = SessionTokenService
