/*
 * Holds one session JSON string under a single SharedPreferences key; apply updates memory at once
 * and writes disk in the background, and load returns null when empty.
 */
package app.deeplink

import android.content.SharedPreferences

class PrefsSessionCache(
    private val preferences: SharedPreferences
) : SessionCache {

    override fun save(json: String) {
        preferences.edit()
            .putString(CACHE_KEY, json)
            .apply()
    }

    override fun clear() {
        preferences.edit()
            .remove(CACHE_KEY)
            .apply()
    }

    override fun load(): String? =
        preferences.getString(CACHE_KEY, null)

    companion object {
        private const val CACHE_KEY = "DeepLinkSessionCacheKey"
    }
}
