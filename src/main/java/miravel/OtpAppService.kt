package miravel

/**
 * The OTP service the verification screens use.
 */
typealias OtpAppService = OtpRepository
