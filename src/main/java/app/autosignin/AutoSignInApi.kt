/*
 * Declares the Retrofit POST endpoint that sends an AutoSignInUrl body and returns a Call for the
 * auto sign-in URL response.
 */
package app.autosignin

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import com.dalmefen.phoenix.autosignin.AutoSignInUrlResponse
import com.dalmefen.phoenix.domain.autosignin.AutoSignInUrl

interface AutoSignInApi {

    @POST("/gb/acme/mobile-app/my-account/auto-signin-web")
    fun fetchAutoSignInUrl(@Body body: AutoSignInUrl): Call<AutoSignInUrlResponse>
}
