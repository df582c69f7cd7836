/*
 * Runs the participation request asynchronously and turns its outcome into a ParticipationResult
 * passed to the caller's callback. Malformed JSON, non-2xx and empty responses become Unavailable,
 * and other failures become NetworkError. A 2xx response with a body becomes Success, carrying its
 * status and non-purchase rewards.
 */
package programs

import com.dalmefen.phoenix.rewards.referafriend.services.ProgramsParticipationResponse
import com.squareup.moshi.JsonEncodingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParticipationDataSource(
        private val service: ParticipationApi
) : ParticipationService {

    override fun fetchParticipation(callback: (ParticipationResult) -> Unit) {
        service.fetchParticipation()
                .enqueue(object : Callback<ProgramsParticipationResponse> {

                    override fun onFailure(call: Call<ProgramsParticipationResponse>, t: Throwable) {
                        // Moshi throws JsonEncodingException for malformed JSON, which is treated
                        // as the service being unavailable rather than as a connectivity problem.
                        if (t is JsonEncodingException) {
                            callback(ParticipationResult.Unavailable)
                        } else {
                            // Every other throwable, including I/O failures, is reported as a
                            // network error.
                            callback(ParticipationResult.NetworkError)
                        }
                    }

                    // onResponse fires for any HTTP status, so codes such as 404 or 500 fall
                    // through to Unavailable.
                    override fun onResponse(call: Call<ProgramsParticipationResponse>, response: Response<ProgramsParticipationResponse>) {
                        callback(
                                if (response.isSuccessful) {
                                    // body() is null for a successful response with no content,
                                    // such as a 204, and that is reported as Unavailable rather
                                    // than Success.
                                    val model = response.body()
                                    if (model != null) {
                                        ParticipationResult.Success(model.sscStatus, model.nonPurchaseRewards)
                                    } else {
                                        ParticipationResult.Unavailable
                                    }
                                } else {
                                    ParticipationResult.Unavailable
                                }
                        )
                    }
                })
    }
}
