/*
 * Implements SecureStorage over one private-mode SharedPreferences file named by storeName. The
 * typed getters check contains first, so a missing key gives null rather than a default. Byte
 * arrays are kept as URL-safe Base64 strings under the same keys as plain strings. Every write
 * applies asynchronously, except putString, which commits synchronously when wait is true.
 */
package app.signin

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit

class ContextPrefsStore(context: Context, storeName: String) :
    SecureStorage {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(storeName, Context.MODE_PRIVATE)

    override fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    override fun putString(key: String, value: String, wait: Boolean) {
        // With commit = true the call blocks until the value is on disk; with false it only queues
        // an apply, so a read right after still sees the value but a crash may lose it.
        prefs.edit(commit = wait) {
            putString(key, value)
        }
    }

    override fun getInt(key: String): Int? {
        // The -1 default can never come back for a missing key because contains is checked first;
        // a stored -1 still reads as -1.
        return if (prefs.contains(key)) prefs.getInt(key, -1) else null
    }

    override fun putInt(key: String, value: Int) {
        prefs.edit {
            putInt(key, value)
        }
    }

    override fun getLong(key: String): Long? {
        return if (prefs.contains(key)) prefs.getLong(key, -1) else null
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit {
            putLong(key, value)
        }
    }

    override fun getBoolean(key: String): Boolean? {
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit {
            putBoolean(key, value)
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException if the stored string is not valid URL-safe
     * Base64, for example text written under this key by putString.
     */
    override fun getBytes(key: String): ByteArray? {
        return getString(key)?.let {
            Base64.decode(
                it,
                Base64.URL_SAFE
            )
        }
    }

    override fun putBytes(key: String, value: ByteArray) {
        putString(key, Base64.encodeToString(value, Base64.URL_SAFE))
    }

    /**
     * Empties only this storeName file; other preference files are untouched.
     */
    override fun clear() {
        prefs.edit {
            clear()
        }
    }

    override fun remove(key: String) {
        prefs.edit {
            remove(key)
        }
    }
}
