package registration

import com.dalmefen.phoenix.registration.PrePopulationResponse
import retrofit2.Call
import retrofit2.http.GET

internal interface PrePopulationApi {
    /**
     * The identify call takes no parameters. Its response is wrapped in a Retrofit Call.
     */
    @GET("/gb/phoenix/v6/credit-profile/identify")
    fun identify(): Call<PrePopulationResponse>
}
