/*
 * Adapts a MessagingController to SessionTracker. Construction initializes the delegate with the
 * application and starts it. Each tracker call then forwards to one delegate call.
 */
package app.crm

import android.app.Activity
import android.app.Application
import app.resources2.MessagingController

/**
 * Generic wrapper for customer relationship management systems.
 * @param crmDelegate the CRM implementation the calls are delegated to
 */
class CrmSession(
    private val application: Application,
    private val crmDelegate: MessagingController
) : SessionTracker {

    init {
        initialize()
    }

    /**
     * This runs from init, so the delegate is initialized and started before any tracker method
     * can reach it.
     */
    private fun initialize() {
        crmDelegate.initialize(
            application
        )
        crmDelegate.start()
    }

    override fun attach(activity: Activity) {
        crmDelegate.onActivityResumed(activity)
    }

    override fun detach(activity: Activity) {
        crmDelegate.onActivityCreated(activity)
    }

    override fun track(userId: String) {
        crmDelegate.setUserId(userId)
    }

    /**
     * This compares against the delegate's getToken() result, not against the last id passed to
     * track.
     */
    override fun isTracked(userId: String): Boolean = userId == getUserId()

    fun getUserId(): String = crmDelegate.getToken()

    override fun reset() {
        crmDelegate.reset()
    }
}
