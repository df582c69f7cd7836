/*
 * Retrofit interface for the terms endpoint. A GET reads the current and accepted versions. A POST
 * to the same path sends a TermsAndConditionsRequest body and returns the acceptance result. Calls
 * come back unexecuted and must be enqueued by the caller.
 */
package app.terms

import com.dalmefen.phoenix.termsandconditions.TermsAndConditionsAccepted
import com.dalmefen.phoenix.termsandconditions.TermsAndConditionsRequest
import com.dalmefen.phoenix.termsandconditions.TermsAndConditionsVersions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TermsAndConditionsApi {

    @GET("/gb/example/mobile-app/my-account/v1/terms-and-conditions")
    fun getTermsAndConditionsVersions(): Call<TermsAndConditionsVersions>

    @POST("/gb/example/mobile-app/my-account/v1/terms-and-conditions")
    fun acceptTermsAndConditions(@Body versionOfTermsAccepted: TermsAndConditionsRequest): Call<TermsAndConditionsAccepted>
}
