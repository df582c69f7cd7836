/*
 * Sends EventLogger calls to Android Logcat under one fixed tag.
 */
package app.logging

import android.util.Log

object LogcatLogger : EventLogger {
    /**
     * logInfo writes at warning level and logWarning at error level.
     */
    override fun logInfo(log: String) {
        Log.w("PhoenixLog", log)
    }

    override fun logWarning(log: String) {
        Log.e("PhoenixLog", log)
    }

    override fun logDebugMessage(log: String) {
        Log.d("PhoenixLog", log)
    }
}
