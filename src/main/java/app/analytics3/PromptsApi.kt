/*
 * Retrofit endpoints for fetching prompts and for posting tracking URLs.
 */
package app.analytics3

import com.dalmefen.phoenix.prompts.PromptsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PromptsApi {
    /**
     * A null variant leaves the variantType query parameter out of the request.
     */
    @GET("/gb/msm/mobile-app/prompts/v1")
    fun getPrompts(@Query("promptTrigger") promptTrigger: String, @Query("variantType") variant: String?): Call<PromptsResponse>

    /**
     * The full target URL is supplied on each call, and the response body is ignored.
     */
    @POST
    fun postUrl(@Url url: String): Call<Unit>
}
