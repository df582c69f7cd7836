/*
 * Keeps one session of deep link parameters, stored with its save time as a JSON string in the
 * session cache, and uses it to rewrite outgoing URLs. The save methods write that JSON either
 * always or only when no fresh session exists. resolveUrl goes through buildDeepLink, which hands
 * the URL and the saved parameters to the URL interceptor only when the tracking flag is on, the
 * URL has a listed host and the session is under thirty minutes old. A stale session is cleared
 * instead, and for auto sign-in URLs only the redirectUrl value is rewritten.
 */
package app.deeplink

import android.net.Uri
import android.util.Log
import androidx.annotation.VisibleForTesting
import app.config.UrlInterceptor
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import org.json.JSONObject

/**
 * Keeps deep link parameters for a 30 mins session.
 * If new parameters arrive before the 30 mins window has expired do nothing.
 * If new parameters arrive after the 30 mins window has expired replace the existing data with the new parameters.
 */
class DeepLinkProviderImpl(
    private val sessionCache: SessionCache,
    private val urlInterceptor: UrlInterceptor,
    private val featureFlagRepository: FeatureFlagRepository,
) : DeepLinkProvider {

    private fun queryParameter(url: String, key: String): String? =
        Uri.parse(url).getQueryParameter(key)

    /**
     * When the key is present, the query is cleared and rebuilt from the other parameters, keeping
     * the first value of each, then key=value is appended last: a=1&redirectUrl=x&b=2 with v gives
     * a=1&b=2&redirectUrl=v. Returns the builder, so callers still call build().
     */
    private fun Uri.replaceQueryParameter(key: String, value: String) = buildUpon().apply {
        if (getQueryParameter(key) != null) {
            clearQuery()
        }
        queryParameterNames.forEach { param ->
            if (param != key) {
                appendQueryParameter(param, getQueryParameter(param))
            }
        }
        appendQueryParameter(key, value)
    }

    /**
     * Values go through toString, so numbers keep their digits and nested objects become JSON
     * text.
     */
    private fun jsonToMap(obj: JSONObject): Map<String, String> {
        val map = mutableMapOf<String, String>()
        for (key in obj.keys()) {
            map[key] = obj.get(key).toString()
        }
        return map
    }

    override fun saveParametersIfExpired(parameters: Map<String, String>) {
        storeSessionIfExpired(
            parameters = parameters,
            timestamp = System.currentTimeMillis()
        )
    }

    /**
     * Always overwrites the stored session and restarts its thirty-minute window.
     */
    override fun saveParameters(parameters: Map<String, String>) {
        storeSession(
            parameters = parameters,
            timestamp = System.currentTimeMillis()
        )
    }

    override fun resolveUrl(url: String): String {
        val value = buildDeepLink(
            url = url,
            currentTime = System.currentTimeMillis()
        )
        Log.d(TAG, "output url: $value")
        return value
    }

    /**
     * Keeps keys containing utm_ anywhere but strips it only as a prefix, so utm_source becomes
     * source while x_utm_id stays as is.
     */
    override fun filterUtmParameters(metadata: Map<String, String>): Map<String, String> =
        metadata.filter { (key, _) ->
            key.contains(UTM_KEY_FILTER)
        }.mapKeys { (key, _) ->
            if (key.startsWith(UTM_KEY_FILTER)) {
                key.removePrefix(UTM_KEY_FILTER)
            } else {
                key
            }
        }

    @VisibleForTesting
    fun clearExpiredCache() {
        sessionCache.clear()
    }

    @VisibleForTesting
    fun buildDeepLink(url: String, currentTime: Long): String {
        Log.d(TAG, "input url: $url")
        // Every early return gives back the input URL untouched, and the cache is read only after
        // both checks pass.
        if (!featureFlagRepository.isEnabled(FeatureFlag.TrackingUsersOriginEnabled)) return url
        if (DeepLinksToSkip.none { url.contains(it) }) return url
        val cache = sessionCache.load()
        if (cache != null) {
            // A stored string that is not valid JSON or lacks the timestamp throws JSONException
            // out to the caller.
            val json = JSONObject(cache)
            val sessionAge = currentTime - json.getLong(KEY_TIMESTAMP)
            // Strictly greater: saved at 1000 ms, a call at 1801000 (age 1800000) still uses the
            // session, one at 1801001 clears it.
            if (sessionAge > THIRTY_MINS_IN_MS) {
                Log.d(TAG, "clearExpiredCache")
                clearExpiredCache()
                return url
            }
            val isAutoSignInUrl = isAutoSignInUrl(url)
            // Without a redirectUrl parameter the interceptor receives an empty string.
            val deeplinkUrl: String = if (isAutoSignInUrl) queryParameter(url, REDIRECT_URL_PARAM_KEY).orEmpty() else url
            if (deeplinkUrl == "") {
                Log.d(TAG, "No redirect url on an autosign in url")
            }
            val parameters = json.getJSONObject(KEY_MAP)
            val mapped = urlInterceptor.intercept(
                deeplinkUrl,
                jsonToMap(parameters)
            )
            // The interceptor result replaces only the redirectUrl value, leaving the rest of the
            // sign-in URL in place.
            return if (isAutoSignInUrl) {
                Uri.parse(url).replaceQueryParameter(REDIRECT_URL_PARAM_KEY, mapped).build().toString()
            } else {
                mapped
            }
        } else {
            return url
        }
    }

    @VisibleForTesting
    fun isAutoSignInUrl(url: String): Boolean {
        mobileAutoSignInPaths.forEach { path ->
            if (url.contains(path)) {
                return true
            }
        }
        return false
    }

    @VisibleForTesting
    fun storeSession(parameters: Map<String, String>, timestamp: Long) {
        val cache = JSONObject().apply {
            put(KEY_MAP, JSONObject(parameters))
            put(KEY_TIMESTAMP, timestamp)
        }
        sessionCache.save(cache.toString())
    }


    @VisibleForTesting
    fun storeSessionIfExpired(parameters: Map<String, String>, timestamp: Long) {
        // also returns the non-null cache, so the elvis branch runs only when nothing is stored; a
        // fresh session is kept with its old timestamp, so the window counts from the first save.
        sessionCache.load()?.also { cache ->
            val json = JSONObject(cache)
            val sessionAge = timestamp - json.getLong(KEY_TIMESTAMP)
            if (sessionAge > THIRTY_MINS_IN_MS) {
                storeSession(parameters, timestamp)
            }
        } ?: storeSession(parameters, timestamp)
    }

    companion object {
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_MAP = "parameters"
        private const val REDIRECT_URL_PARAM_KEY = "redirectUrl"
        private const val THIRTY_MINS_IN_MS = 1800000L
        private const val TAG = "DeepLinkProvider"
        // Only urls containing one of these hosts get the session parameters
        private val DeepLinksToSkip = listOf("dalmefen.com", "dalmefen.dev")
        private val mobileAutoSignInPaths = listOf("autosignin/")
        private const val UTM_KEY_FILTER = "utm_"
    }
}
