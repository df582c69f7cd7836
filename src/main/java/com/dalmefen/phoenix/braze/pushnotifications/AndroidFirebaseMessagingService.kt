/*
 * Receives Firebase messages and token refreshes and passes them to handlers kept in the companion
 * object, so the handlers can be set before the service runs. Each handler defaults to a no-op.
 * Each setter replaces the previous handler for the whole process.
 */
package com.dalmefen.phoenix.braze.pushnotifications

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * A FirebaseMessagingService that forwards Braze push notifications and new tokens to the
 * registered handlers.
 */
class AndroidFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only messages Braze recognises as its own reach the handler; all others stop after the
        // superclass call.
        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            messageReceivedHandler(remoteMessage)
        }
    }

    /**
     * Every new token is forwarded without any filtering.
     */
    override fun onNewToken(token: String) {
        newTokenHandler(token)
    }

    companion object {

        private var messageReceivedHandler: (message: RemoteMessage) -> Unit = ::ignoreRemoteMessage

        fun setNewTokenHandler(handler: (token: String) -> Unit) {
            newTokenHandler = handler
        }

        fun setMessageReceivedHandler(handler: (message: RemoteMessage) -> Unit) {
            messageReceivedHandler = handler
        }

        private fun ignoreRemoteMessage(message: RemoteMessage) { }
        private fun ignoreNewToken(token: String) { }

        private var newTokenHandler: (token: String) -> Unit = ::ignoreNewToken
    }
}
