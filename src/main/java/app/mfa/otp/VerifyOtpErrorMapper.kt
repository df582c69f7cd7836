/*
 * Maps a failure from OTP verification to a VerifyOtpState. The invalid, expired and
 * retries-exceeded verification errors and the MFA network error each get their own state, which
 * keeps the original throwable.
 */
package app.mfa.otp

import app.mfa.otp.MfaSuccessCredentialsRefresher.VerifyOtpState
import com.dalmefen.phoenix.elleza.MfaOtpException
import com.dalmefen.phoenix.elleza.VerifyOtpException

fun Throwable.toVerifyOtpState() = when (this) {
    is VerifyOtpException.InvalidException -> {
        VerifyOtpState.InvalidCode(this)
    }
    is VerifyOtpException.ExpiredException -> {
        VerifyOtpState.ExpiredCode(this)
    }
    is VerifyOtpException.RetriesExceededException -> {
        VerifyOtpState.RetriesExceeded(this)
    }
    is MfaOtpException.NetworkException -> {
        VerifyOtpState.NetworkError(this)
    }

    else -> {
        VerifyOtpState.Unknown(this)
    }
}
