package app.auth.mfa

import app.signin.SecureStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes the OTP step-up flag in the secure sign-in store on the given dispatcher.
 */
class MfaOtpStepUpRepository(
    private val secureSignInAppStore: SecureStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : QueryHandler {

    override suspend fun load(): Result<Boolean> = withContext(dispatcher) {
        kotlin.runCatching {
            // An absent key reads as false; store exceptions become a failed Result instead of
            // propagating.
            secureSignInAppStore.getBoolean(MFA_OTP_STEP_UP_KEY) ?: false
        }
    }

    override suspend fun loadWithFlag(value: Boolean): Result<Boolean> = withContext(dispatcher) {
        kotlin.runCatching {
            // Success is always true; a failed write surfaces only as a failed Result.
            secureSignInAppStore.putBoolean(MFA_OTP_STEP_UP_KEY, value)
            true
        }
    }

    companion object {
        // Secure-store key for the OTP step-up flag.
        const val MFA_OTP_STEP_UP_KEY = "mfa_otp_step_up"
    }
}
