/*
 * Turns the callback-based lookup call into a suspending function. The request is enqueued with a
 * callback that resumes the suspended coroutine with the resulting LookupResult.
 */
package app.emailcheck

import com.dalmefen.phoenix.emaillookup.EmailLookupServiceRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class EmailLookupRepository(private val emailLookupService: EmailLookupApi) : EmailLookupService {

    override suspend fun lookupEmail(email: String): LookupResult = suspendCancellableCoroutine { continuation ->
        emailLookupService
            .checkEmailExists(EmailLookupServiceRequest(email))
            .enqueue(EmailLookupCallback(continuation))
    }
}
