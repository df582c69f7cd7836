/*
 * Wraps a Retrofit OTP service behind OtpVerifier, turning each enqueued call into one state
 * passed to the caller's callback. requestOtp reports whether a code was sent, with the attempts
 * left. validateOtp hands the text of a successful body to classifyResponse. classifyResponse
 * first looks for an OTP outcome under "validateOtp.outcome", then tries to read the body as a
 * credit report, and otherwise falls back to Unavailable.
 */
package miravel

import okhttp3.ResponseBody
import com.dalmefen.phoenix.domain.CreditReportParser
import com.dalmefen.phoenix.domain.JsonParser
import com.dalmefen.phoenix.domain.PositiveOutcome
import com.dalmefen.phoenix.miravel.RequestOtpJsonResponse
import com.squareup.moshi.JsonEncodingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the service, so calls do not depend on one another and may run in any
 * order.
 */
class OtpVerificationRepository(
    private val service: OtpApi
) : OtpVerifier {

    override fun requestOtp(callback: (OtpVerifyState) -> Unit) {
        service.requestOtp().enqueue(object : Callback<RequestOtpJsonResponse> {
            override fun onFailure(call: Call<RequestOtpJsonResponse>, t: Throwable) =
                callback(OtpVerifyState.Failure)

            override fun onResponse(call: Call<RequestOtpJsonResponse>, response: Response<RequestOtpJsonResponse>) =
                when {
                    // Any unsuccessful response reports Locked without reading the body.
                    // A missing body gives a null attempts count.
                    response.isSuccessful -> callback(OtpVerifyState.Success(response.body()?.sendAttemptsLeft))
                    else -> callback(OtpVerifyState.Locked)
                }
        })
    }

    override fun validateOtp(passcode: String, callback: (CreditProfileState) -> Unit) {
        service.validateOtp(passcode).enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A JsonEncodingException maps to Unavailable, the same as a response rejected as
                // unsuccessful. Any other failure maps to Error.
                when (t) {
                    is JsonEncodingException -> callback(CreditProfileState.Unavailable)
                    else -> callback(CreditProfileState.Error)
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback(
                    when {
                        // The body is read as text once. A null body passes null, which
                        // classifyResponse turns into Unavailable.
                        response.isSuccessful -> classifyResponse(response.body()?.string())
                        else -> CreditProfileState.Unavailable
                    }
                )
            }
        })
    }

    /**
     * The checks run in a fixed order: OTP outcome, then credit report, then Unavailable. No
     * exception escapes, so the callback always receives a state.
     */
    private fun classifyResponse(responseString: String?): CreditProfileState {
        try {
            val json = JsonParser.toJsonObject(responseString!!)
            // Only these three outcome strings return early. Any other value, a missing key, or a
            // parse failure falls through.
            when (json.getStringForKey("validateOtp.outcome")) {
                "EXPIRED_OTP" -> return CreditProfileState.Loading
                "RETRY_OTP" -> return CreditProfileState.Expired
                "NEGATIVE_OTP" -> return CreditProfileState.Empty
            }
            // A body that has a validateOtp key but no recognised outcome is still treated as an
            // OTP reply, so it is never tried as a credit report.
            if (json.containsKey("validateOtp")) {
                return CreditProfileState.Unavailable
            }
        } catch (_: Exception) { }

        // Not an OTP outcome: try to read the body as a credit report
        val outcome = try {
            // Any parse error gives a null outcome. This includes the exception thrown when the
            // string is null.
            CreditReportParser.outcomeFor(responseString!!)
        } catch (_: Exception) {
            null
        }
        // Only a PositiveOutcome is parsed in full. If that parse throws, control falls through to
        // Unavailable.
        if (outcome is PositiveOutcome) {
            try {
                return CreditProfileState.CreditProfile(
                    CreditReportParser.parse(responseString!!)
                )
            } catch (_: Exception) {  }
        }
        return CreditProfileState.Unavailable
    }
}
