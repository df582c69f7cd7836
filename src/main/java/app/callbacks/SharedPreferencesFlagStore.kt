/*
 * Stores flag values as booleans in SharedPreferences under the given keys. Writes use apply, so
 * reads see them at once while saving to disk happens in the background.
 */
package app.callbacks

import android.content.SharedPreferences

class SharedPreferencesFlagStore(private val sharedPreferences: SharedPreferences) : ToggleListener {

    override fun onToggled(flagKey: String, enabled: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(flagKey, enabled)
            apply()
        }
    }

    override fun onToggleRequested(flagKey: String, enabled: Boolean): Boolean {
        // The enabled argument is returned only when no value is stored under the key.
        return sharedPreferences.getBoolean(flagKey, enabled)
    }
}
