/*
 * Tells whether the user has finished onboarding by fetching the features object through the web
 * service and reducing the response to a Boolean. The suspend and callback forms share one path
 * through observeOnboarded. Marking onboarded sends a features object built from true and does not
 * wait for the save to finish.
 */
package features

import com.dalmefen.phoenix.domain.features.Features
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FeaturesOnboardingRepository(
        private val webService: FeaturesWebService
) : FeaturesAppService {

    /**
     * Wraps the callback API in a coroutine that resumes once, with the value that
     * onboardedResponse passes to the callback.
     */
    override suspend fun isOnboarded(): Boolean = suspendCoroutine { continuation ->
        observeOnboarded(continuation::resume)
    }

    override fun markOnboarded() {
        webService.saveFeatures(Features(true))
    }

    fun observeOnboarded(callback: (Boolean) -> Unit) {
        webService.fetchFeatures { response -> onboardedResponse(callback, response) }
    }

    private fun onboardedResponse(callback: (Boolean) -> Unit, response: FeaturesResponse) {
        // A failed fetch yields true. A 404 gives null features and so yields false.
        val onboarded = when (response) {
            is FeaturesFailure -> true // errors count as onboarded
            is GetFeaturesSuccess -> response.features?.isAppOnboarded ?: false
        }
        callback.invoke(onboarded)
    }
}
