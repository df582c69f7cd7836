/*
 * Retrofit contract for sending an SMS one-time passcode and verifying it. Both calls suspend and
 * return the raw Response, so callers check the HTTP status themselves.
 */
package app.otp

import com.dalmefen.phoenix.elleza.SendOtpNetworkRequest
import com.dalmefen.phoenix.elleza.SendOtpNetworkResponse
import com.dalmefen.phoenix.elleza.VerifyOtpNetworkRequest
import com.dalmefen.phoenix.elleza.VerifyOtpNetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OtpService {
  /**
   * The leading slash makes Retrofit resolve this against the base URL's host, dropping any base
   * path.
   */
  @POST("/gb/msm/mobile-app/verify/v1/send-otp/sms")
  suspend fun sendOtp(@Body request: SendOtpNetworkRequest): Response<SendOtpNetworkResponse>

  @POST("/gb/msm/mobile-app/verify/v1/verify-otp/sms")
  suspend fun verifyOtp(@Body request: VerifyOtpNetworkRequest): Response<VerifyOtpNetworkResponse>
}
