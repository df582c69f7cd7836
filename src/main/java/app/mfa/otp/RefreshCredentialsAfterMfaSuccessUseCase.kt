package app.mfa.otp

/**
 * Refreshes the session after a verified OTP; true when the refreshed session shows the MFA phone
 * number as enrolled.
 */
interface RefreshCredentialsAfterMfaSuccessUseCase {
    suspend fun execute(): Boolean
}
