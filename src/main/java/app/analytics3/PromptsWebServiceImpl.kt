/*
 * Sends prompt requests and tracking posts through PromptsApi. logEvent posts a URL and drops the
 * result. registerLogger fetches prompts for the launch trigger, and PromptsCallback turns the
 * HTTP result into one PromptsOutcome for each request.
 */
package app.analytics3

import com.dalmefen.phoenix.prompts.PromptsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromptsWebServiceImpl(
        private val promptsService: PromptsApi
) : AnalyticsLogger {

    companion object {

        private val LAUNCH = "launch"
    }

    override fun logEvent(url: String) {
        promptsService.postUrl(url).enqueue(NoOpCallback())
    }

    override fun registerLogger(callback: (PromptsOutcome) -> Unit) {
        // Each call starts a new request, and the callback fires once when that request completes.
        requestPrompts(LAUNCH, null, callback)
    }

    private fun requestPrompts(promptTrigger: String, variant: String?, callback: (PromptsOutcome) -> Unit) {
        promptsService.getPrompts(promptTrigger, variant).enqueue(PromptsCallback(callback))
    }

    class PromptsCallback(private val callback: (PromptsOutcome) -> Unit) : Callback<PromptsResponse> {

        /**
         * A network or conversion failure maps to SilentEventSink, which keeps it apart from the
         * HTTP-level cases below.
         */
        override fun onFailure(call: Call<PromptsResponse>, t: Throwable) {
            callback(SilentEventSink)
        }

        override fun onResponse(call: Call<PromptsResponse>, response: Response<PromptsResponse>) {
            when {
                // A 2xx with a body gives PromptsLoaded. A 2xx with a null body, or any non-2xx
                // status, gives DiscardEventSink.
                response.isSuccessful -> {
                    response.body()?.let { callback(PromptsLoaded(it.prompts)) }
                            ?: callback(DiscardEventSink)
                }
                else -> callback(DiscardEventSink)
            }
        }

    }

    /**
     * Ignores both outcomes, so tracking posts are fire-and-forget.
     */
    class NoOpCallback : Callback<Unit> {

        override fun onFailure(call: Call<Unit>, t: Throwable) {}

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {}
    }

}
