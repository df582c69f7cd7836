/*
 * Turns the callback-based reset call of PreferenceActions into a flow that emits one
 * QuaviNorState and then completes. A thrown exception becomes UnknownError instead of a failed
 * flow.
 */
package app.quavinor

import app.comms.FetchFailureState
import app.comms.FetchUnknownState
import app.comms.GetPrefsResponse
import app.comms.GetPrefsSuccess
import app.comms.PreferenceActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * Loads the stored contact preferences as one QuaviNorState; a preference never stored counts as
 * off.
 */
class QuaviNorLoader(
    val quaviNorAppService: PreferenceActions,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun loadPreferences(): Flow<QuaviNorState> {
        return callbackFlow {
            // Only the call is started on dispatcher; the callback may arrive later on another
            // thread, and trySend is callable from any thread.
            withContext(dispatcher) {
                try {
                    // The callback sends the mapped state, then closes the channel, which ends
                    // awaitClose and completes the flow after exactly that one item.
                    quaviNorAppService.reset { response ->
                        channel.trySend(response.toState())
                        channel.close()
                    }
                } catch (e: Throwable) {
                    // A throw while starting the call is sent as UnknownError.
                    channel.trySend(QuaviNorState.UnknownError(e))
                    channel.close()
                }
            }
            // Suspends the producer until the channel is closed by the callback or the collector
            // cancels.
            awaitClose()
        }
    }

    /**
     * Null marketing values count as off; e.g. unit.marketing null and preferences.marketing true
     * give Success(emailPrefs = false, pushPrefs = true).
     */
    private fun GetPrefsResponse.toState(): QuaviNorState = when (this) {
        is GetPrefsSuccess -> QuaviNorState.Success(
            emailPrefs = unit.marketing ?: false,
            pushPrefs = preferences.marketing ?: false
        )
        FetchFailureState -> QuaviNorState.NetworkError
        FetchUnknownState -> QuaviNorState.ServiceError
    }
}
