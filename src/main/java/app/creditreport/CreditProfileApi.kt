/*
 * Retrofit GET of the credit profile, returned as an unparsed body.
 */
package app.creditreport

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface CreditProfileApi {
    @GET("/gb/phoenix/v6/credit-profile")
    fun getCreditProfile(): Call<ResponseBody>
}
