package app.mfa.otp

/**
 * Signs in again and restarts the app, so new credentials take effect.
 */
interface RefreshCredentialsUseCase {
    suspend fun execute(): StepUpResult
}
