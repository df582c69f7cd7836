/*
 * Signs the user out as a one-shot flow: it reports the close action to analytics, signs out, then
 * emits true and completes, or ends the flow with the thrown error.
 */
package account.signout

import analytics.ScreenActions
import auth.session.SignInAppService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SignOutService(
    private val analyticsService: ScreenActions,
    private val signInAppService: SignInAppService,
) : ProfileSignOutUseCase {

    override suspend operator fun invoke(): Flow<Boolean> = callbackFlow {
        try {
            analyticsService.onClose()
            signInAppService.signOut()
            trySend(true)
            close()
        } catch (e: Throwable) {
            close(e)
        }
        // Both branches have already closed the channel, so this returns at once and only
        // satisfies callbackFlow's required awaitClose.
        awaitClose()
    }
}
