/*
 * Keeps the Crashlytics user id in line with the analytics state, preferring the account id and
 * otherwise using the Firebase instance id. onToggle and sendUserIdToCrashlytics look up the
 * account id in coroutines on fresh scopes. When none exists, onToggle hands this object to
 * requestFirebaseInstanceId, leaving the next step to that callback.
 */
package up

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.LogFacade
import analytics.ScreenListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FirebaseCrashlyticsDelegate(
    private val getAccountId: suspend () -> String?,
    private val getFirebaseInstanceId: () -> String?,
    private val requestFirebaseInstanceId: (FirebaseCrashlyticsDelegate) -> Unit
): ScreenListener {

    private val exceptionHandler: CoroutineExceptionHandler
        get() = ExceptionHandler(CoroutineExceptionHandler.Key)

    private class ExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogFacade.error("FirebaseCrashlyticsDelegate - $exception")
        }
    }

    override fun onAction(name: String, className: String?) { }

    override fun onClose() {
        LogFacade.debug("FirebaseCrashlyticsDelegate - clearUserId")
        // Falls back to the current instance id, or to an empty string when none is known, rather
        // than clearing to null.
        FirebaseCrashlytics.getInstance().setUserId(getFirebaseInstanceId()?.also {
            LogFacade.debug("FirebaseCrashlyticsDelegate - clearUserId - setUserId $it")
        } ?: "")
    }

    override fun onScreen(userId: String) {
        LogFacade.debug("FirebaseCrashlyticsDelegate - setUserId $userId")
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun onToggle(enabled: Boolean) {
        LogFacade.debug("FirebaseCrashlyticsDelegate - setAnalyticsEnabled - $enabled")
        if (enabled) {
            val scope = CoroutineScope(SupervisorJob())
            scope.launch(exceptionHandler) {
                getAccountId.invoke()?.let {
                    onScreen(it)
                } ?: requestFirebaseInstanceId.invoke(this@FirebaseCrashlyticsDelegate)
            }
        } else {
            // Disabling sets an empty user id directly, unlike onClose, which may set the instance
            // id.
            onScreen("")
        }
    }

    fun sendUserIdToCrashlytics(firebaseInstanceId: String?) {
        LogFacade.debug("FirebaseCrashlyticsDelegate - sendUserIdToCrashlytics $firebaseInstanceId")
        val scope = CoroutineScope(SupervisorJob())
        // The account id wins over the passed instance id; when both are null no user id is set.
        scope.launch(exceptionHandler) {

            (getAccountId() ?: firebaseInstanceId)?.let { accountId ->
                onScreen(accountId)
            }
        }
    }
}
