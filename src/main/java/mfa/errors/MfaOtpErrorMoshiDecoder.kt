/*
 * Decodes an MFA OTP error body with a Moshi adapter built once per decoder; null input yields
 * null.
 */
package mfa.errors

import com.dalmefen.phoenix.elleza.errors.MfaOtpApiError
import com.squareup.moshi.Moshi

class MfaOtpErrorMoshiDecoder(moshi: Moshi) : MfaOtpApiErrorParser {

    private val adapter = moshi.adapter(MfaOtpApiError::class.java)

    override fun parse(json: String?): MfaOtpApiError? {
        return if (json != null) adapter.fromJson(json) else null
    }
}
