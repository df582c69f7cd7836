/*
 * Dispatches notification block-state broadcasts to callbacks held in the companion object. When
 * one of the listed actions arrives, it asks isAppNotificationsEnabled for the current state and
 * invokes exactly one of the two notify callbacks.
 */
package com.dalmefen.phoenix.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppNotificationsBroadcastReceiver : BroadcastReceiver() {

    companion object {
        // Block state changes for the whole app, a notification channel or a channel group
        private val blockStateActions = listOf(
            "android.app.action.APP_BLOCK_STATE_CHANGED",
            "android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED",
            "android.app.action.NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED",
        )

        /**
         * Each lateinit lambda must be assigned before a matching broadcast arrives, or reading it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var onAppNotificationsEnabled: () -> Unit
        lateinit var onAppNotificationsDisabled: () -> Unit
        lateinit var isAppNotificationsEnabled: () -> Boolean
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action in blockStateActions) {
            if (isAppNotificationsEnabled.invoke()) {
                onAppNotificationsEnabled.invoke()
            } else {
                onAppNotificationsDisabled.invoke()
            }
        }
    }
}
