/*
 * Lists the states of an OTP verification flow as a sealed hierarchy, so a when over
 * VerificationState can be exhaustive. The two error classes extend VerificationState and also
 * implement VerificationError, which gives them a shared isOtpResendError flag.
 */
package miravel

sealed class VerificationState {

    object Idle : VerificationState()

    interface VerificationError {

        val isOtpResendError: Boolean

        data class NetworkError(override val isOtpResendError: Boolean) : VerificationState(),
            VerificationError

        data class ServiceError(override val isOtpResendError: Boolean) : VerificationState(),
            VerificationError
    }

    object Loading : VerificationState()

    object Submitting : VerificationState()

    object Resending : VerificationState()

    object Pending : VerificationState()

    object Expired : VerificationState()

    object Cancelled : VerificationState()

    data class OtpVerificationComplete(val success: Boolean) : VerificationState()
}
