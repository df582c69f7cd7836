/*
 * Declares a Retrofit endpoint returning an unexecuted Call for the programs-participation
 * response.
 */
package programs

import com.dalmefen.phoenix.rewards.referafriend.services.ProgramsParticipationResponse
import retrofit2.Call
import retrofit2.http.GET

interface ParticipationApi {
    @GET("/gb/example/mobile-app/rewards/v1/programs-participation")
    fun fetchParticipation(): Call<ProgramsParticipationResponse>
}
