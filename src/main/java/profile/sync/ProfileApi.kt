/*
 * Retrofit endpoints for the account profile: the same path saves a Profile with POST and fetches
 * it with GET.
 */
package profile.sync

import com.dalmefen.phoenix.web.domain.profile.Profile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @POST("/gb/example/mobile-app/my-account/v1/profile")
    fun saveProfile(@Body profile: Profile): Call<Unit>

    @GET("/gb/example/mobile-app/my-account/v1/profile")
    fun getProfile(): Call<Profile>
}
