/*
 * Retrofit endpoints that write (PUT) and read (GET) the account's features object at one shared
 * path.
 */
package features

import com.dalmefen.phoenix.domain.features.Features
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface FeaturesApi {

    /**
     * The response body is typed Any, so callers can only tell whether the call succeeded.
     */
    @PUT("/gb/msm/mobile-app/my-account/v1/features")
    fun postFeatures(@Body features: Features): Call<Any>

    @GET("/gb/msm/mobile-app/my-account/v1/features")
    fun getFeatures(): Call<Features>
}
