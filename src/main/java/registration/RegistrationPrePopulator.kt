/*
 * Asynchronously fetches identity data to pre-fill registration and reports one
 * PrePopulationResult to the caller. Each setOnCompleted call enqueues a new identify request. A
 * transport failure reports LoadingEvent.
 */
package registration

import com.dalmefen.phoenix.registration.PrePopulationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegistrationPrePopulator(
    private val registrationPrePopulationService: PrePopulationApi
) : CompletionListener {

    override fun setOnCompleted(callback: (PrePopulationResult) -> Unit) {
        val callback = PrePopulationCallback(callback)
        registrationPrePopulationService.identify()
            .enqueue(callback)
    }

    private class PrePopulationCallback(val callback: (PrePopulationResult) -> Unit) : Callback<PrePopulationResponse> {

        override fun onFailure(call: Call<PrePopulationResponse>, t: Throwable) {
            callback(LoadingEvent)
        }

        override fun onResponse(call: Call<PrePopulationResponse>, response: Response<PrePopulationResponse>) {
            // A success with a body yields PrePopulationData. A success with no body yields
            // ErrorEvent. A 404 yields RetryEvent, and any other status yields ErrorEvent.
            if (response.isSuccessful) {
                response.body()?.let { registrationPrePopulationModel ->
                    callback(
                        PrePopulationData(
                            registrationPrePopulationModel.currentAddress,
                            registrationPrePopulationModel.dateOfBirth,
                            registrationPrePopulationModel.name
                        )
                    )
                } ?: callback(ErrorEvent)
            } else if (response.code() == 404) {
                callback(RetryEvent)
            } else {
                callback(ErrorEvent)
            }
        }
    }
}
