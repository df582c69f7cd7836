/*
 * Exposes the suspending email lookup through callbacks. Each request launches a coroutine on the
 * main dispatcher and waits for the LookupResult. It then reports registration as a Boolean to the
 * success callback, or a failure value to the failure callback.
 */
package app.emailcheck

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkAccountLookup(private val emailLookupWebService: EmailLookupService) : AccountLookupAppService {
    override fun lookupEmail(
        email: String,
        successCallback: (Boolean) -> Unit,
        failureCallback: (LookupResultBase) -> Unit
    ) {
        // Callbacks run on the main thread, where callers publish the result, and nothing
        // cancels this job.
        GlobalScope.launch(Dispatchers.Main) {
            // If the lookup itself throws, the exception is logged and reported as
            // AccountNotFoundFailure, and the coroutine returns before reaching the mapping below.
            val lookupResult = try {
                emailLookupWebService.lookupEmail(email)
            } catch (exception: Exception) {
                Log.e("NetworkAccountLookup", "Error looking up account", exception)
                failureCallback(AccountNotFoundFailure)
                return@launch
            }
            // A separate try catches exceptions thrown by the caller's own callbacks, so the
            // failure callback can still be called after the success callback has thrown.
            try {
                when (lookupResult) {
                    LookupResult.Registered -> successCallback(true)
                    LookupResult.NotRegistered -> successCallback(false)
                    LookupResult.Failure -> failureCallback(AccountNotFoundFailure)
                    // Only an unexpected status maps to UnknownFailure; a transport failure is
                    // reported as AccountNotFoundFailure.
                    LookupResult.UnexpectedResponse -> failureCallback(UnknownFailure)
                }
            } catch (exception: Exception) {
                Log.e("NetworkAccountLookup", "Error looking up account", exception)
                failureCallback(AccountNotFoundFailure)
            }
        }
    }
}
