package miravel

/**
 * The OTP service as the service locator names it (AppComponent.remoteConfig).
 */
typealias CreditScoreAppService = OtpRepository
