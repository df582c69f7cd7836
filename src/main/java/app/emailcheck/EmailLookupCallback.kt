/*
 * Turns the outcome of an enqueued lookup call into a LookupResult and resumes the suspended
 * coroutine with it. Any successful status gives Registered, and status codes other than 404 give
 * UnexpectedResponse.
 */
package app.emailcheck

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

class EmailLookupCallback(private val continuation: CancellableContinuation<LookupResult>) : Callback<Unit?> {
    override fun onResponse(call: Call<Unit?>, response: Response<Unit?>) {
        continuation.resume(
            when {
                response.isSuccessful -> {
                    LookupResult.Registered
                }
                // A 404 means no account is registered for the email
                response.code() == 404 -> {
                    LookupResult.NotRegistered
                }
                else -> {
                    LookupResult.UnexpectedResponse
                }
            }
        )
    }

    /**
     * A transport failure never reaches the coroutine as an exception; the coroutine resumes
     * normally with Failure.
     */
    override fun onFailure(call: Call<Unit?>, t: Throwable) {
        continuation.resume(LookupResult.Failure)
    }
}
