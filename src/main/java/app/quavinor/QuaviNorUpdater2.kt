/*
 * Turns the callback-based personalised opt-in call into a Flow of PushNotificationUpdateResult.
 * The call runs on the injected dispatcher. Both the callback path and the exception path send a
 * result and then close the channel, which ends the flow.
 */
package app.quavinor

import app.comms.PreferenceActions
import app.comms.SetPushResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

class QuaviNorUpdater2(
    val quaviNorAppService: PreferenceActions,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun updateQuaviNor(allowPersonalisedOffersEmail: Boolean): Flow<PushNotificationUpdateResult> {
        return callbackFlow {
            withContext(dispatcher) {
                try {
                    // sendResult uses trySend, which does not suspend, so it can run inside a
                    // plain callback.
                    quaviNorAppService.setPersonalisedOptIn(allowPersonalisedOffersEmail) { response ->
                        sendResult(this, this@callbackFlow, response)
                    }
                } catch (e: Throwable) {
                    // If the service call throws synchronously, the exception becomes UnknownError
                    // and the flow ends; the collector does not fail.
                    channel.trySend(PushNotificationUpdateResult.UnknownError(e))
                    channel.close()
                }
            }
            // Suspends until a result path closes the channel or collection is cancelled;
            // callbackFlow requires this suspension.
            awaitClose()
        }
    }

    // Emits the mapped result, or an error if mapping fails, then closes the channel.
    private fun sendResult(coroutineScope: CoroutineScope, flowScope: ProducerScope<PushNotificationUpdateResult>, response: SetPushResponse) {
        // runCatching keeps a mapping exception inside the callback, so it is not thrown back into
        // the service.
        coroutineScope.runCatching { response.toContactPreferenceResult() }.fold(
            onSuccess = {
                flowScope.channel.trySend(it)
                flowScope.channel.close()
            },
            onFailure = {
                flowScope.channel.trySend(PushNotificationUpdateResult.UnknownError(it))
                flowScope.channel.close()
            }
        )
    }
}
