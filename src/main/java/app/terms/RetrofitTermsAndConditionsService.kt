/*
 * Adapts the two Retrofit calls in TermsAndConditionsApi to plain callbacks. subscribe requests
 * the terms versions, and subscribeTo posts acceptance of a given version. Each method enqueues
 * its call asynchronously, and the nested callback class turns the result into one value of a
 * sealed response type. On every branch of each callback, the supplied function is invoked exactly
 * once.
 */
package app.terms

import com.dalmefen.phoenix.termsandconditions.TermsAndConditionsAccepted
import com.dalmefen.phoenix.termsandconditions.TermsAndConditionsRequest
import com.dalmefen.phoenix.termsandconditions.TermsAndConditionsVersions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitTermsAndConditionsService(private val termsAndConditionsService: TermsAndConditionsApi) : TermsObserver {

    override fun subscribe(callback: (TermsVersionsResponse) -> Unit) =
            termsAndConditionsService.getTermsAndConditionsVersions().enqueue(TermsVersionsCallback(callback))

    override fun subscribeTo(version: Int, callback: (TermsAndConditionsAcceptResponse) -> Unit) =
            termsAndConditionsService.acceptTermsAndConditions(TermsAndConditionsRequest(version)).enqueue(AcceptTermsCallback(callback))

    /**
     * A network failure gives StartState, while an HTTP error or an empty body gives StopState.
     * Only a successful response with a body yields NetworkTermsAndConditionsSuccess.
     */
    class TermsVersionsCallback(private val function: (TermsVersionsResponse) -> Unit) : Callback<TermsAndConditionsVersions> {
        override fun onFailure(call: Call<TermsAndConditionsVersions>, t: Throwable) {
            function(StartState)
        }

        override fun onResponse(call: Call<TermsAndConditionsVersions>, response: Response<TermsAndConditionsVersions>) {
            response.run {
                if (isSuccessful) {
                    body()?.run {
                        function(NetworkTermsAndConditionsSuccess(currentTermsVersion, versionOfTermsAccepted, consentId))
                    } ?: function(StopState)
                } else {
                    function(StopState)
                }
            }
        }
    }

    /**
     * A network failure yields PlayState. An HTTP error, an empty body or a body without consentId
     * yields PauseState. Only a present consentId yields AcceptedWithConsent.
     */
    class AcceptTermsCallback(private val function: (TermsAndConditionsAcceptResponse) -> Unit) : Callback<TermsAndConditionsAccepted> {
        override fun onFailure(call: Call<TermsAndConditionsAccepted>, t: Throwable) {
            function(PlayState)
        }

        override fun onResponse(call: Call<TermsAndConditionsAccepted>, response: Response<TermsAndConditionsAccepted>) {
            response.run {
                if (isSuccessful) {
                    body()?.run {
                        function(consentId?.let { AcceptedWithConsent(it) } ?: PauseState)
                    } ?: function(PauseState)
                } else {
                    function(PauseState)
                }
            }
        }
    }
}
