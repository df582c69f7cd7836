/*
 * Stores club membership status and a club interaction flag in SecureStorage behind the
 * SessionStore methods. The token methods read and write the status string under one key, and the
 * session methods read and write a boolean under another.
 */
package app.channel

import app.rewards.SessionStore
import app.signin.SecureStorage

class ClubStatusStore(private val store: SecureStorage) : SessionStore {
    override fun getToken(): String? = store.getString(KEY_CLUB_CONFIRMED)
    /**
     * Writes true under the interaction key, so isLoggedIn returns true after this call.
     */
    override fun clearSession() = store.putBoolean(KEY_CLUB_INTERACTED, true)
    /**
     * Returns false when nothing has been stored under the interaction key yet.
     */
    override fun isLoggedIn(): Boolean = store.getBoolean(KEY_CLUB_INTERACTED) ?: false
    override fun saveToken(status: String) = store.putString(KEY_CLUB_CONFIRMED, status)

    companion object {
        private const val KEY_CLUB_CONFIRMED = "club_membership_status"
        private const val KEY_CLUB_INTERACTED = "club_notification_interaction"
    }
}
