/*
 * Fetches the signed-in user's attributes by turning Amplify Auth's success and error callbacks
 * into one suspend call.
 */
package app.auth2

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.core.Amplify
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AmplifyUserAttributesSource : UserAttributesSource {
    /**
     * Suspends the coroutine until Amplify invokes one of the two callbacks.
     */
    override suspend fun fetchUserAttributes(): List<AuthUserAttribute> =
        // Delegates to Amplify Auth; its error is thrown to the caller.
        suspendCoroutine { continuation ->
            Amplify.Auth.fetchUserAttributes(
                { continuation.resume(it) },
                { continuation.resumeWithException(it) },
            )
        }
}
