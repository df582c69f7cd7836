/*
 * Verifies a one-time code and, if it is accepted, refreshes credentials before reporting the
 * result. A failed verify call is mapped through toVerifyOtpState. A successful one yields
 * Verified only if the refresh also succeeds, and Unverified otherwise.
 */
package app.mfa.otp

import app.mfa.otp.MfaSuccessCredentialsRefresher.VerifyOtpState
import com.dalmefen.phoenix.elleza.Jwk
import com.dalmefen.phoenix.elleza.VerifyOtpApi
import com.dalmefen.phoenix.elleza.VerifyOtpApi.VerifyOtpResponse

class VerifyOtpUseCase(
    private val mfaOneTimePasswordAppService: VerifyOtpApi,
    private val refreshCredentialsUseCase: RefreshCredentialsAfterMfaSuccessUseCase,
) : MfaSuccessCredentialsRefresher {
    override suspend fun execute(otp: String, deviceId: String, jwk: Jwk): VerifyOtpState {
        // Every failure carried in the verifyOtp Result goes through the shared mapper, so this
        // class adds no error states of its own.
        val result = mfaOneTimePasswordAppService.verifyOtp(otp, deviceId, jwk)
            .fold(
                onSuccess = { onRequestSuccess(it) },
                onFailure = { it.toVerifyOtpState() }
            )

        return result
    }

    private suspend fun onRequestSuccess(credentials: VerifyOtpResponse): VerifyOtpState {
        // This runs only after the server accepted the code. The response's tokenId and message
        // are reported only when it returns true.
        val credentialsRefreshed = refreshCredentialsUseCase.execute()
        return if (credentialsRefreshed) {
            VerifyOtpState.Verified(
                tokenId = credentials.tokenId,
                message = credentials.message,
            )
        } else {
            VerifyOtpState.Unverified
        }
    }
}
