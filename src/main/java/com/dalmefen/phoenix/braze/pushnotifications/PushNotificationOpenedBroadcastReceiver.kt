package com.dalmefen.phoenix.braze.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Locale

/**
 * A broadcast receiver that can be used to listen to server-sent Push notifications being opened
 * by the user.
 *
 */
class PushNotificationOpenedBroadcastReceiver : BroadcastReceiver() {

    /**
     * Called when a push notification has been opened and content needs to be displayed.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val deepLinkUri = intent.getStringExtra("uri")
        // Only the exact string "true" selects the webview; any other value or a missing extra
        // means browser.
        val shouldUseWebview = intent.getStringExtra("ab_use_webview") == "true"

        // App-scheme links always go to appUrlHandler, even when ab_use_webview is true; the
        // webview flag only affects other URIs.
        when {
            deepLinkUri != null -> when {
                isAppUrl(deepLinkUri) -> appUrlHandler(deepLinkUri)
                shouldUseWebview -> webviewUrlHandler(deepLinkUri)
                else -> browserUrlHandler(deepLinkUri)
            }

            else -> missingUriHandler()
        }
    }

    /**
     * Tests whether the uri uses the app's own msmmoremoney:// scheme, ignoring case.
     */
    private fun isAppUrl(url: String): Boolean =
        url.lowercase(Locale.ENGLISH).startsWith("msmmoremoney://")

    /**
     * Handlers are shared by every receiver instance and start as no-ops, so an unregistered route
     * silently drops the event.
     */
    companion object {
        private var browserUrlHandler: (url: String) -> Unit = ::ignoreBrowserUrl
        private var webviewUrlHandler: (url: String) -> Unit = ::ignoreWebviewUrl
        private var appUrlHandler: (url: String) -> Unit = ::ignoreAppUrl
        private var missingUriHandler: () -> Unit = ::ignoreMissingUri

        /**
         * Registers the action to be taken when a new browser URL is received.
         */
        fun setBrowserUrlHandler(handler: (url: String) -> Unit) {
            browserUrlHandler = handler
        }

        /**
         * Registers the action to be taken when a new webview URL is received.
         */
        fun setWebviewUrlHandler(handler: (url: String) -> Unit) {
            webviewUrlHandler = handler
        }

        /**
         * Registers the action to be taken when a new app URL is received.
         */
        fun setAppUrlHandler(handler: (url: String) -> Unit) {
            appUrlHandler = handler
        }

        /**
         * Registers the action to be taken when no URL is received.
         */
        fun setMissingUriHandler(handler: () -> Unit) {
            missingUriHandler = handler
        }

        private fun ignoreBrowserUrl(url: String) {}
        private fun ignoreWebviewUrl(url: String) {}
        private fun ignoreAppUrl(url: String) {}
        private fun ignoreMissingUri() {}
    }
}
