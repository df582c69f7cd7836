/*
 * Connects platform push events to three collaborators by registering handlers in init on the
 * Firebase messaging service and two broadcast receivers. Incoming messages and new device tokens
 * reach the CRM delegate only while it reports ready. Opened-notification URLs are routed by kind
 * to different calls on the helper. Block-state broadcasts are answered through callbacks supplied
 * later via bindCallbacks.
 */
package com.dalmefen.phoenix.pushnotifications

import android.content.Context
import app.push.ActionHandler
import app.push.ExpandableControls
import app.push.TextInputControls
import app.resources2.MessagingController
import com.google.firebase.messaging.RemoteMessage
import com.dalmefen.phoenix.braze.pushnotifications.AndroidFirebaseMessagingService
import com.dalmefen.phoenix.braze.pushnotifications.PushNotificationOpenedBroadcastReceiver

class PushNotificationCoordinator(
    private val context: Context,
    private val crmDelegate: MessagingController,
    private val firebaseDelegate: ActionHandler,
    private val pushNotificationHelper: TextInputControls,
) : ExpandableControls {

    /**
     * These start as no-ops, so a block-state broadcast arriving before bindCallbacks does nothing
     * instead of failing.
     */
    private var onAppNotificationsEnabled: () -> Unit = { /* no-op */ }
    private var onAppNotificationsDisabled: () -> Unit = { /* no-op */ }

    /**
     * This is recomputed from the helper on every read, and no value is cached.
     */
    val isAppNotificationsEnabled: Boolean
        get() = pushNotificationHelper.isValid()

    /**
     * The receiver's companion lambdas are reassigned here, so the most recently constructed
     * coordinator is the one those broadcasts reach.
     */
    init {
        pushNotificationHelper.clear()
        AndroidFirebaseMessagingService.setMessageReceivedHandler { onPushMessageReceived(it) }
        AndroidFirebaseMessagingService.setNewTokenHandler { onNewDeviceTokenReceived(it) }
        AppNotificationsBroadcastReceiver.isAppNotificationsEnabled = { isAppNotificationsEnabled }
        // Wrapped in a lambda that reads the field at call time, so a later bindCallbacks takes
        // effect without registering again.
        AppNotificationsBroadcastReceiver.onAppNotificationsEnabled =
            { onAppNotificationsEnabled.invoke() }
        AppNotificationsBroadcastReceiver.onAppNotificationsDisabled =
            { onAppNotificationsDisabled.invoke() }
        PushNotificationOpenedBroadcastReceiver.setBrowserUrlHandler { openExternalUrl(it) }
        PushNotificationOpenedBroadcastReceiver.setAppUrlHandler { openMSMMoreMoneyDeepLink(it) }
        PushNotificationOpenedBroadcastReceiver.setWebviewUrlHandler { openInternalUrl(it) }
        PushNotificationOpenedBroadcastReceiver.setMissingUriHandler(::openFallbackPushAction)
    }

    private fun openMSMMoreMoneyDeepLink(url: String) {
        pushNotificationHelper.setHint(url)
    }

    private fun openExternalUrl(url: String) {
        pushNotificationHelper.setText(url)
    }

    private fun openInternalUrl(url: String) {
        pushNotificationHelper.setError(url)
    }

    override fun expand() {
        firebaseDelegate.trigger()
        pushNotificationHelper.submit()
    }

    override fun collapse() {
        crmDelegate.flush()
    }

    override fun toggle() {
        // The fetched device token goes to the CRM without the readiness check
        firebaseDelegate.setCallback { crmDelegate.saveToken(it) }
        crmDelegate.clear()
    }

    override fun bindCallbacks(enabled: () -> Unit, disabled: () -> Unit) {
        onAppNotificationsEnabled = enabled
        onAppNotificationsDisabled = disabled
    }

    private fun onNewDeviceTokenReceived(token: String) {
        // A token arriving while the CRM is not ready is dropped, not queued.
        if (crmDelegate.isReady()) {
            crmDelegate.saveToken(token)
        }
    }

    private fun onPushMessageReceived(message: RemoteMessage) {
        // Messages received before the CRM is ready are discarded the same way.
        if (crmDelegate.isReady()) {
            crmDelegate.onMessageReceived(context, message)
        }
    }

    private fun openFallbackPushAction() {
        pushNotificationHelper.focus()
    }
}
