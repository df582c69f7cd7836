/*
 * Declares the Retrofit endpoint that posts an email lookup request body and returns a call with
 * no body.
 */
package app.emailcheck

import com.dalmefen.phoenix.emaillookup.EmailLookupServiceRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailLookupApi {

    @POST("/gb/example/mobile-app/my-account/v1/exists")
    fun checkEmailExists(@Body emailLookupServiceRequest: EmailLookupServiceRequest): Call<Unit?>
}
