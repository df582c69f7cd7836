/*
 * Turns the observer's raw responses into one final acceptance decision. checkTermsAndConditions,
 * and fetch as its suspending form, first calls subscribe, which maps the versions outcome to a
 * TermsCheckResponse. When a newer version is pending, it chains a second request through
 * subscribeTo to accept that version. The result of that request is then mapped to an
 * AcceptTermsAndConditionsResponse. Each check ends in exactly one call of the final callback.
 */
package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TermsAndConditionsRepository(private val termsAndConditionsService: TermsObserver) : TermsRepository {

    override fun subscribe(callback: (TermsCheckResponse) -> Unit) =
            termsAndConditionsService.subscribe { response -> onVersionsResponse(callback, response) }

    override fun subscribeTo(version: Int, callback: (AcceptTermsAndConditionsResponse) -> Unit) =
            termsAndConditionsService.subscribeTo(version) { response -> onAcceptResponse(callback, response) }

    /**
     * Suspends until the chained callbacks deliver their single result, which AcceptContinuation
     * passes to resume.
     */
    override suspend fun fetch(): AcceptTermsAndConditionsResponse =
            suspendCoroutine { continuation ->
                checkTermsAndConditions(AcceptContinuation(continuation))
            }

    fun checkTermsAndConditions(callback: (AcceptTermsAndConditionsResponse) -> Unit) =
            subscribe { response -> onCheckResponse(this, callback, response) }

    /**
     * The repository argument is always this. A failed versions request ends as AcceptedResponse,
     * via StartState and then ReadyState, while StopState leads through LoadedState to
     * DeclinedResponse.
     */
    private fun onCheckResponse(repository: TermsAndConditionsRepository, function: (AcceptTermsAndConditionsResponse) -> Unit, response: TermsCheckResponse) =
            when (response) {
                is ReadyState -> function(AcceptedResponse)
                is LoadedState -> function(DeclinedResponse)
                is TermsAndConditionsUpdated -> repository.subscribeTo(response.currentVersion, function)
                is TermsAndConditionsNotUpdated -> response.consentId?.let {
                    // Current terms with a consent identifier count as consent-accepted; without
                    // one they are declined.
                    function(ConsentAcceptedResponse(it))
                } ?: function(DeclinedResponse)
            }

    private fun onAcceptResponse(function: (AcceptTermsAndConditionsResponse) -> Unit, response: TermsAndConditionsAcceptResponse) =
            when (response) {
                is AcceptedWithConsent -> function(ConsentAcceptedResponse(response.consentId))
                is PauseState -> function(DeclinedResponse)
                is PlayState -> function(AcceptedResponse)
            }

    private fun onVersionsResponse(function: (TermsCheckResponse) -> Unit, response: TermsVersionsResponse) =
            when (response) {
                is StartState -> function(ReadyState)
                is StopState -> function(LoadedState)
                is NetworkTermsAndConditionsSuccess -> when {
                    // For example, with accepted 2 and current 3, the check chains an acceptance
                    // of version 3. With accepted 3 or higher, it falls to the consent check.
                    response.acceptedVersion < response.currentVersion -> function(TermsAndConditionsUpdated(response.currentVersion, response.consentId))
                    else -> response.consentId?.run {
                        // Without a consent identifier, LoadedState is sent, which onCheckResponse
                        // turns into DeclinedResponse.
                        function(TermsAndConditionsNotUpdated(response.consentId))
                    } ?: function(LoadedState)
                }
            }

    /**
     * Lets a coroutine continuation serve as the result callback, resuming it with the response.
     */
    private class AcceptContinuation(private val continuation: Continuation<AcceptTermsAndConditionsResponse>) : (AcceptTermsAndConditionsResponse) -> Unit {
        override fun invoke(response: AcceptTermsAndConditionsResponse) {
            continuation.resume(response)
        }
    }
}
