/*
 * Supplies SharedPreferences files whose keys and values are encrypted under an AES-256-GCM master
 * key, and resets a file to empty when its stored data fails decryption.
 */
package app.signin

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKey.KeyScheme
import javax.crypto.AEADBadTagException

class EncryptedPreferencesProvider(private val context: Context) : PreferencesProvider {

    override fun getPreferences(name: String): SharedPreferences {
        // The master key is rebuilt on every call, and the same instance serves the first attempt
        // and the retry.
        val key = MasterKey.Builder(context).setKeyScheme(KeyScheme.AES256_GCM).build()
        try {
            return createPreferences(name, key)
        } catch (_: AEADBadTagException) {
            // The stored data can no longer be decrypted: drop the file and start over.
            context.deleteSharedPreferences(name)
            // The retry has no catch, so a second failure propagates to the caller.
            return createPreferences(name, key)
        }
    }

    /**
     * Deterministic AES-256-SIV keeps encrypted key names stable for lookup, while values use
     * AES-256-GCM.
     */
    private fun createPreferences(name: String, key: MasterKey) =
        EncryptedSharedPreferences.create(context, name, key, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM)
}
