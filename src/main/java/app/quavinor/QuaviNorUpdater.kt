/*
 * Turns the callback-based setMarketingOptIn of PreferenceActions into a flow with a single
 * MarketingEmailUpdateResult. The same flow is built for each call.
 */
package app.quavinor

import app.comms.EmailOptInNetworkError
import app.comms.EmailOptInResponse
import app.comms.EmailOptInServerError
import app.comms.EmailOptInSuccess
import app.comms.PreferenceActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/** Sets the marketing e-mail preference; the flow yields its one result. */
class QuaviNorUpdater(
    val quaviNorAppService: PreferenceActions,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun updatePreferences(allowMarketingEmail: Boolean): Flow<MarketingEmailUpdateResult> {
        return callbackFlow {
            withContext(dispatcher) {
                try {
                    // The mapped response is sent, then the channel is closed, so collectors see
                    // one item and completion.
                    quaviNorAppService.setMarketingOptIn(allowMarketingEmail) { response ->
                        channel.trySend(response.toResult())
                        channel.close()
                    }
                } catch (e: Throwable) {
                    // An exception thrown while starting the request becomes UnknownError instead
                    // of failing the flow.
                    channel.trySend(MarketingEmailUpdateResult.UnknownError(e))
                    channel.close()
                }
            }
            // Keeps the producer alive until the callback closes the channel or the collector
            // cancels.
            awaitClose()
        }
    }

    /**
     * Exhaustive over the three response kinds, so an added response kind fails compilation here.
     */
    private fun EmailOptInResponse.toResult(): MarketingEmailUpdateResult = when (this) {
        EmailOptInSuccess -> MarketingEmailUpdateResult.Success
        EmailOptInNetworkError -> MarketingEmailUpdateResult.NetworkError
        EmailOptInServerError -> MarketingEmailUpdateResult.ServiceError
    }
}
