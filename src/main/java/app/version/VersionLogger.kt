package app.version

import android.os.Build
import app.logging.ErrorLogger
import app.signin.SecureStorage
import com.dalmefen.phoenix.isNotBlankText

/**
 * VersionLogger is responsible for logging the App Version and Operating System Version.
 * The versions are stored so that a change since the previous run is noted in the log message.
 *
 * @property store Provides storage capabilities to persist the current app version and OS version.
 * @property errorLoggingProvider Service used to log the App Version and OS Version.
 */
class VersionLogger(private val store: SecureStorage, private val errorLoggingProvider: ErrorLogger) {

    /**
     * Logs the given App Version and stores it.
     * If the stored Application version is different from the App Version, this method will log the update.
     *
     * @param appVersion, "3.5.0" by default
     */
    fun logAppVersion(appVersion: String = "3.5.0") {
        // A blank stored value, as on a first run, adds no "Updated from" suffix to the message.
        val storedAppVersion = store.getString(APP_VERSION_KEY)
        var logMessage = "Current App Version: $appVersion"

        // A suffix is added only when the stored value differs. For example, stored "3.4.0" with
        // current "3.5.0" logs "Current App Version: 3.5.0 (Updated from: 3.4.0)".
        if (storedAppVersion.isNotBlankText() && storedAppVersion != appVersion) {
            logMessage += " (Updated from: $storedAppVersion)"
        }

        // The new version is stored before logging, so the next run compares against this value
        // even if logging throws.
        store.putString(APP_VERSION_KEY, appVersion, false)
        errorLoggingProvider.logMessage(logMessage)
    }

    /**
     * Logs the given OS Version and stores it.
     * If the stored OS version is different from the OS Version, this method will log the update.
     *
     * @param osVersion, version returned by [Build.VERSION.RELEASE]
     */
    fun logOsVersion(osVersion: String = Build.VERSION.RELEASE) {
        val storedOsVersion = store.getString(OS_VERSION_KEY)
        var logMessage = "Current OS Version: $osVersion"

        // This follows the same rule as the app version: a blank or unchanged stored OS version
        // logs no suffix.
        if (storedOsVersion.isNotBlankText() && storedOsVersion != osVersion) {
            logMessage += " (Updated from: $storedOsVersion)"
        }

        store.putString(OS_VERSION_KEY, osVersion, false)
        errorLoggingProvider.logMessage(logMessage)
    }

    companion object {
        private const val APP_VERSION_KEY = "APP_VERSION_KEY"
        private const val OS_VERSION_KEY = "OS_VERSION_KEY"
    }
}
