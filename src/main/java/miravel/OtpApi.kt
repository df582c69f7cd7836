/*
 * Retrofit calls for requesting a one-time passcode and for checking one; each returns a Call that
 * the caller must execute or enqueue.
 */
package miravel

import com.dalmefen.phoenix.miravel.RequestOtpJsonResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OtpApi {

  @POST("/gb/phoenix/v6/otp")
  fun requestOtp(): Call<RequestOtpJsonResponse>

  /**
   * The passcode goes in the URL path, and the reply is returned as a raw ResponseBody without
   * parsing.
   */
  @GET("/gb/phoenix/v6/validate-otp/{passcode}")
  fun validateOtp(@Path("passcode") passcode: String): Call<ResponseBody>
}
