package mfa.errors

import com.dalmefen.phoenix.elleza.errors.MfaOtpApiError

/**
 * Reads the error body of a failed OTP call; null when there is no body.
 */
interface MfaOtpApiErrorParser {
    fun parse(json: String?): MfaOtpApiError?
}
