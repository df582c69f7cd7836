/*
 * Declares the Retrofit endpoint that posts an identify request and returns a deferred call for
 * its outcome.
 */
package app.identify

import com.dalmefen.phoenix.domain.IdentifyRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IdentifyApi {

    @POST("/gb/phoenix/v6/credit-profile/identify")
    fun identify(@Body identifyRequest: IdentifyRequest): Call<IdentifyResponse>
}
