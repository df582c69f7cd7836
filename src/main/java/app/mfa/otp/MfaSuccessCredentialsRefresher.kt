package app.mfa.otp

import com.dalmefen.phoenix.elleza.Jwk

/**
 * Verifies an SMS one-time code and, when it is accepted, refreshes the credentials.
 */
interface MfaSuccessCredentialsRefresher {

    suspend fun execute(otp: String, tokenId: String, jwk: Jwk): VerifyOtpState

    sealed class VerifyOtpState {
        data class Verified(val tokenId: String, val message: String) : VerifyOtpState()

        /** The code was accepted but the credentials could not be refreshed. */
        data object Unverified : VerifyOtpState()

        data class InvalidCode(val cause: Throwable) : VerifyOtpState()

        data class ExpiredCode(val cause: Throwable) : VerifyOtpState()

        data class RetriesExceeded(val cause: Throwable) : VerifyOtpState()

        data class NetworkError(val cause: Throwable) : VerifyOtpState()

        data class Unknown(val cause: Throwable) : VerifyOtpState()
    }
}
