/*
 * Sends analytics to Firebase Analytics: events are validated and then logged, validation messages
 * are logged and recorded to Crashlytics, and consent, user id, user properties and screen views
 * are set directly. The Activity used for screen tracking comes from lifecycleCallbacks, which
 * must be registered with the Application for onTrack to do anything. setEnabled ties the pieces
 * together: granting analytics storage consent starts a background account-id lookup that ends in
 * onScreen, which sets the id only under cookie consent, while denying it clears the user id
 * through onClose.
 */
package up

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalmefen.phoenix.firebase.UnsupportedFirebaseAnalyticsException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.logging.LogFacade
import analytics.AnalyticsEvents
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A wrapper for [FirebaseAnalytics].
 */
class FirebaseAnalyticsEngine(
    private val errorLoggingProvider: ErrorLogger,
    private val getCookieConsent: () -> Boolean,
    private val getAccountId: suspend () -> String?,
    context: Context
) : AnalyticsEvents {

    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Written only by lifecycleCallbacks; stays null until an Activity starts or resumes, and is
     * cleared only when that same Activity is destroyed.
     */
    private var currentActivity: Activity? = null

    /**
     * A fresh handler is built on every access; it only logs, so a failure inside a launched
     * coroutine goes no further.
     */
    private val exceptionHandler: CoroutineExceptionHandler
        get() = ExceptionHandler(CoroutineExceptionHandler.Key)

    private class ExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogFacade.error("FirebaseAnalyticsEngine - $exception")
        }
    }

    /**
     * Pause and stop leave currentActivity set, so a stopped but not yet destroyed Activity still
     * receives screen views.
     */
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity == activity) {
                currentActivity = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }
    }

    private fun logBundledEvent(name: String, parameters:Bundle) {
        Log.d("FirebaseAnalyticsEngine", "EVENT - $name - $parameters")
        firebaseAnalytics.logEvent(name, parameters)
    }

    private fun logBundlelessEvent(name: String) {
        Log.d("FirebaseAnalyticsEngine", "BUNDLELESS EVENT - $name")
        firebaseAnalytics.logEvent(name, null)
    }

    /**
     * The empty list that sanitizeEvent passes when nothing failed records nothing; otherwise all
     * messages go into one recorded exception.
     */
    private fun reportValidationErrors(errors: List<String>) {
        if (errors.isNotEmpty()) {
            val exception: Exception = UnsupportedFirebaseAnalyticsException(errors.toString())
            errors.forEach { Log.e("FirebaseAnalyticsValidation", it) }
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        LogFacade.debug("FirebaseAnalyticsEngine - setAnalyticsEnabled $enabled")
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        val consent = com.google.firebase.analytics.ConsentBuilder()
        consent.analyticsStorage = if(enabled) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        firebaseAnalytics.setConsent(consent.asMap())
        if (enabled) {
            // Each call creates its own scope that is never cancelled; a null account id ends the
            // coroutine without touching the user id.
            val scope = CoroutineScope(SupervisorJob())
            scope.launch(exceptionHandler) {
                onScreen(getAccountId.invoke() ?: return@launch)
            }
        } else {
            LogFacade.debug("FirebaseAnalyticsEngine - setAnalyticsEnabled clear")
            onClose()
        }
    }

    override fun onScreen(userId: String) {
        LogFacade.debug("FirebaseAnalyticsEngine - setUserId requesting consent")
        if (getCookieConsent.invoke()){
            LogFacade.debug("FirebaseAnalyticsEngine - setUserId $userId")
            firebaseAnalytics.setUserId(userId)
        }
    }

    override fun onClose() {
        LogFacade.debug("FirebaseAnalyticsEngine - clearUserId")
        firebaseAnalytics.setUserId(null)
    }

    /**
     * The name argument becomes the user property name and className its value.
     */
    override fun onAction(name: String, className: String?) {
        firebaseAnalytics.setUserProperty(name, className)
    }

    override fun onTrack(screenName: String, screenClass: String?) {
        // Without a tracked Activity the screen view is dropped silently.
        currentActivity?.let { activity ->
            firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass)
        }
    }

    override fun onEvent(eventName: String, properties: Map<*, *>) {
        Log.d("FirebaseAnalyticsEngine", "UNSANITIZED - $eventName - $properties")
        // A new validator per event suffices because it keeps no state between calls.
        EventValidator().dispatchEvent(
            eventName,
            properties,
            ::logBundledEvent,
            ::logBundlelessEvent,
            ::reportValidationErrors
        )
    }


    /**
     * On failure the callback receives null first and the error is logged afterwards, using the
     * task's exception or a generic one when none is attached.
     */
    private fun onInstanceIdComplete(callback: (String?) -> Unit, task: Task<String?>) {
        if (task.isSuccessful) {
            LogFacade.debug("FirebaseAnalyticsEngine - getInstanceId isSuccessful")
            callback(task.result)
        } else {
            LogFacade.debug("FirebaseAnalyticsEngine - getInstanceId error")
            callback(null)
            task.exception?.let {
                errorLoggingProvider.logError(it)
            } ?: errorLoggingProvider.logError(Exception("cannot retrieve Firebase app instance id."))
        }
    }

    fun requestInstanceId(callback: (String?) -> Unit) {
        LogFacade.debug("FirebaseAnalyticsEngine - requesting instance id")
        firebaseAnalytics.appInstanceId
            .addOnCompleteListener { task ->
                onInstanceIdComplete(callback, task)
            }
    }
}
