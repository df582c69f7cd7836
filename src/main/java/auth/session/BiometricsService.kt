package auth.session

/** The biometric sign-in setting, under the name the settings screen uses. */
typealias BiometricsService = SessionTokenService
