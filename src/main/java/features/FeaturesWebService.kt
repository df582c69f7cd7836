/*
 * Sends the features API calls on Retrofit's asynchronous queue. Saving is fire-and-forget.
 * Fetching reduces every outcome to a FeaturesResponse that is passed to the caller's callback:
 * either a success carrying the features, which may be null, or FeaturesFailure.
 */
package features

import com.dalmefen.phoenix.domain.features.Features
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeaturesWebServiceImpl(private val featuresApi: FeaturesApi) : FeaturesWebService {

    override fun saveFeatures(features: Features) {
        // Both outcomes are ignored, so the caller never learns whether the save reached the
        // server.
        featuresApi.postFeatures(features).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Failure to save is ignored
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Response is ignored
            }
        })
    }

    override fun fetchFeatures(callback: (FeaturesResponse) -> Unit) {
        featuresApi.getFeatures().enqueue(object : Callback<Features> {
            // Network or conversion errors become FeaturesFailure, which the repository treats as
            // onboarded.
            override fun onFailure(call: Call<Features>, t: Throwable) {
                callback(FeaturesFailure)
            }

            override fun onResponse(call: Call<Features>, response: Response<Features>) {
                when {
                    // A 2xx status can still carry a null body, which passes through as
                    // GetFeaturesSuccess(null).
                    response.isSuccessful -> callback(GetFeaturesSuccess(response.body()))
                    // A 404 means no features are stored yet and is reported as a success with
                    // null features, not as a failure.
                    response.code() == 404 -> callback(GetFeaturesSuccess(null))
                    else -> callback(FeaturesFailure)
                }
            }
        })
    }
}
