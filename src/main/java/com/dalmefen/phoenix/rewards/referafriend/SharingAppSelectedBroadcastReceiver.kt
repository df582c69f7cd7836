package com.dalmefen.phoenix.rewards.referafriend

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * A BroadcastReceiver for handling when an app is chosen from the sharing share sheet.
 *
 * Use [onAppSelected] to define what happens when [onReceive] is triggered.
 */
class SharingAppSelectedBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Held in the companion, so every receiver instance shares one callback. The default
         * ignores the package name until setOnAppSelected replaces it.
         */
        private var onAppSelected: (String) -> Unit = ::defaultPackageCallback
        private fun defaultPackageCallback(packageName: String) { }

        /**
         * Sets the callback function to pass the package name of the app selected in share sheet.
         */
        fun setOnAppSelected(callback: (String) -> Unit) {
            onAppSelected = callback
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras or a missing chosen component are ignored silently, and the callback is
        // not called.
        intent.extras?.let { bundle ->
            // getParcelable is an unchecked cast for our case
            @Suppress("DEPRECATION")
            bundle.getParcelable<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                ?.let { componentName ->
                    val packageName = componentName.packageName
                    onAppSelected(packageName)
                }
        }
    }
}
