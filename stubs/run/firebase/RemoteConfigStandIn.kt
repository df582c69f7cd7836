/*
 * STAND-IN for the Firebase Remote Config server, not the real service. The served
 * firebase-config package runs as it is; what has no stand-in here is the server it fetches
 * from. serve() puts the values the app should get where the served library keeps a finished
 * fetch (its "fetch" cache file and its fetch metadata), so the app's own
 * fetchAndActivate() succeeds from that cache, without a network call, and activates them.
 *
 * Values: the app's own defaults (each remote FeatureFlag's defaultValue under its
 * remoteConfigKey) overlaid with the run's setting: the map a test passes, or the system
 * property `stubs.remoteconfig` (a JSON object, inline or the path of a file holding one).
 * Keys with neither give Firebase's own defaults ("" / false / 0).
 *
 * For a test or run, once FirebaseApp is up (FirebaseInitProvider starts it with the app):
 *   RemoteConfigStandIn.serve(context)                                  // app defaults + -Dstubs.remoteconfig
 *   RemoteConfigStandIn.serve(context, mapOf("ff_policies" to true, "urlPath_terms" to "/terms"))
 * The app's own minimum fetch interval (30 minutes) keeps the served fetch valid for the run.
 */
package stubs.firebase

import android.content.Context
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.json.JSONObject
import java.io.File
import java.util.Date
import java.util.concurrent.Executors

object RemoteConfigStandIn {

    /** System property holding the run's values: a JSON object, inline or as a file path. */
    const val SETTING = "stubs.remoteconfig"

    private const val NAMESPACE = "firebase"
    private val writer = Executors.newSingleThreadExecutor { r -> Thread(r, "remote-config-stand-in").apply { isDaemon = true } }

    /** The app's defaults: every remote feature flag's default value under its Remote Config key. */
    fun appDefaults(): Map<String, String> =
        FeatureFlag.remoteFlags().associate { it.remoteConfigKey!! to it.defaultValue.toString() }

    /** The run's setting from the system property [SETTING], or an empty map. */
    fun runSetting(): Map<String, String> {
        val raw = System.getProperty(SETTING)?.trim().orEmpty()
        if (raw.isEmpty()) return emptyMap()
        val json = JSONObject(if (raw.startsWith("{")) raw else File(raw).readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    /**
     * Serves the app's defaults, then [values] (or, when null, the run's setting) over them, as the
     * latest fetch of the Remote Config server. Returns the values served.
     */
    fun serve(context: Context, values: Map<String, Any?>? = null): Map<String, String> {
        val served = LinkedHashMap(appDefaults())
        (values?.mapValues { it.value?.toString() ?: "" } ?: runSetting()).let(served::putAll)

        val app = FirebaseApp.getInstance()
        val appId = app.options.applicationId
        val remoteConfig = FirebaseRemoteConfig.getInstance(app)
        // Before any fetch activates, getters answer with these.
        remoteConfig.setDefaultsAsync(served as Map<String, Any>)

        // The library keeps a finished fetch in this file (through a cache client shared by file
        // name) and its time in the settings preferences; a fetch within the minimum fetch
        // interval is served from there.
        val now = Date()
        val container = ConfigContainer.newBuilder().replaceConfigsWith(served).withFetchTime(now).build()
        val storage = ConfigStorageClient.getInstance(context.applicationContext, "frc_${appId}_${NAMESPACE}_fetch.json")
        val put = ConfigCacheClient.getInstance(writer, storage).put(container)
        val deadline = System.currentTimeMillis() + 10_000
        while (!put.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        check(put.isSuccessful) { "Remote Config stand-in could not store the values: ${put.exception}" }
        context.applicationContext.getSharedPreferences("frc_${appId}_${NAMESPACE}_settings", Context.MODE_PRIVATE).edit()
            .putInt("last_fetch_status", -1) // FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS
            .putLong("last_fetch_time_in_millis", now.time)
            .commit()
        return served
    }
}
