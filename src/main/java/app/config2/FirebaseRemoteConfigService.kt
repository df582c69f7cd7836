/*
 * Reads typed values from the shared Firebase Remote Config instance, runs a fetch-and-activate on
 * request, and converts all active values into ConfigValue objects. Reads always return the values
 * that are active at that moment. Values fetched by addListener become visible only once its
 * fetch-and-activate has succeeded. Before that, reads see the previously activated values or the
 * defaults. Failures are sent to the injected ErrorLogger rather than thrown. The caller learns
 * the outcome only through the boolean passed to its callback.
 */
package app.config2

import app.logging.ErrorLogger
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalmefen.phoenix.remoteconfig.FirebaseRemoteConfigException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Implementation of [RemoteConfig] which is responsible for interfacing with Firebase Remote Config
 */
class FirebaseRemoteConfigService(private val errorLoggingProvider: ErrorLogger) : RemoteConfig {

    /**
     * getInstance returns the default app's shared instance, so settings and activated values are
     * shared with any other user of it in the process.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun getBoolean(configName: String): Boolean =
            remoteConfig.getBoolean(configName)

    override fun getLong(configName: String): Long =
            remoteConfig.getLong(configName)

    /**
     * Firebase returns an empty string for an unknown key, so ifEmpty substitutes the fallback; a
     * remote value that is explicitly empty also yields the fallback.
     */
    override fun getString(configName: String, fallback: String): String =
            remoteConfig.getString(configName).ifEmpty { fallback }

    /**
     *  Fetches and Activates the Remote Config values. Fetch is called with a
     *  min fetch interval of 30mins and a fetch timeout of 10 seconds.
     */
    override fun addListener(syncComplete: (Boolean) -> Unit) {

        // 30 minutes converts to 1800 seconds; a fetch within that interval of the last successful
        // fetch is served from the cache instead of the network.
        val cacheExpiration: Long = TimeUnit.MINUTES.toSeconds(30)
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpiration)
                .setFetchTimeoutInSeconds(10).build()
        errorLoggingProvider.logMessage("FirebaseRemoteConfigService.getConfigFromRemoteSource: start fetch")
        // Settings are applied before fetching so the interval and the 10 second timeout govern
        // this fetch; the fetch starts when setting completes, whether or not it succeeded.
        remoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener {
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                if (!it.isSuccessful) {
                    errorLoggingProvider.logMessage("FirebaseRemoteConfigService: failed to load, falling back to: ${remoteConfig.allToDebugString()}")

                    // Unknown host and installation errors are logged as network failures at
                    // message level; any other exception is wrapped and logged as an error, and
                    // the elvis branch covers a failed task with no exception attached.
                    it.exception?.run {
                        when (this) {
                            is UnknownHostException, is FirebaseInstallationsException -> errorLoggingProvider.logMessage("FirebaseRemoteConfigService.getConfigFromRemoteSource: Network failure, falling back to local config")
                            else -> errorLoggingProvider.logError(FirebaseRemoteConfigException("Failed to fetch RemoteConfig", this))
                        }
                    } ?: errorLoggingProvider.logError(FirebaseRemoteConfigException("Failed to fetch RemoteConfig"))
                }
                errorLoggingProvider.logMessage("FirebaseRemoteConfigService.getConfigFromRemoteSource: fetch complete - ${it.isSuccessful}")
                // Runs on success and on failure alike, so the caller is always told the fetch
                // ended; false means the previously active values stay in use.
                syncComplete(it.isSuccessful)
            }
        }

    }

    /**
     * Each value is tried as boolean, then long, then string, and the first conversion that does
     * not throw wins; for example "42" fails asBoolean and becomes a long 42, while "abc" falls
     * through to a string.
     */
    override fun getAll(): Map<String, ConfigValue?> {
        val values = remoteConfig.all
        val booleanMap = LinkedHashMap<String, ConfigValue?>(values.size)
        for ((key, value) in values) {
            val newValueObject = try {
                BooleanRemoteConfigValue(value.asBoolean())
            } catch (e: Exception) {
                try {
                    LongRemoteConfigValue(value.asLong())
                } catch (e: Exception) {
                    try {
                        RemoteConfigString(value.asString())
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            // LinkedHashMap keeps the iteration order of remoteConfig.all.
            booleanMap[key] = newValueObject
        }
        return booleanMap
    }

    /**
     * Renders every value as key=value followed by a comma, trailing comma included. Double is
     * tried before long, so "42" prints as 42.0. Only IllegalArgumentException is caught here,
     * unlike getAll.
     */
    private fun FirebaseRemoteConfig.allToDebugString(): String {
        val stringBuilder = StringBuilder()
        all.forEach {
            stringBuilder.append(it.key).append("=").append(
                    try {
                        it.value.asBoolean()
                    } catch (e: IllegalArgumentException) {
                        try {
                            it.value.asDouble()
                        } catch (e: IllegalArgumentException) {
                            try {
                                it.value.asLong()
                            } catch (e: IllegalArgumentException) {
                                try {
                                    it.value.asString()
                                } catch (e: IllegalArgumentException) {
                                    it.value.toString()
                                }!!
                            }
                        }
                    }
            ).append(",")
        }
        // With no values the result is an empty string.
        return stringBuilder.toString()
    }
}
