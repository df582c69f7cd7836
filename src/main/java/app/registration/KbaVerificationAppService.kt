package app.registration

/**
 * The start-up's verification slot: the app component hands out its A/B testing service under
 * this type (PhoenixApplication passes `abTesting` here).
 */
typealias KbaVerificationAppService = app.platform.AbTesting
