/*
 * Stores one random UUID under user_uuid, creating it on the first read and removing it only when
 * asked. Both methods lock this instance, so two first reads cannot store different ids.
 */
package userid

import android.content.SharedPreferences
import java.util.UUID

/**
 * Keeps the visitor id in [preferences].
 */
class SharedPreferencesUserIdRepository(private val preferences: SharedPreferences) : UserIdRepository {

    @Synchronized
    override fun getUserId(): String =
        preferences.getString(KEY_USER_UUID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_UUID, it).apply() }

    @Synchronized
    override fun clearUserId(removeUserUuid: Boolean) {
        // With false nothing changes.
        if (removeUserUuid) preferences.edit().remove(KEY_USER_UUID).apply()
    }

    private companion object {
        const val KEY_USER_UUID = "user_uuid"
    }
}
