package profile.sync

import app.signin.SecureStorage
import com.beust.klaxon.Klaxon
import com.dalmefen.phoenix.app.domain.profile.Profile

/**
 * Handles the storage of a local cache of the [Profile] object.
 */
internal class ProfileCache(private val persistentStore: SecureStorage) : ProfileStore {

    /**
     * This runs on every construction, so anything under the old key is removed. Only the v2 key
     * is read or written.
     */
    init {
        // drop the profile cached under the old key
        persistentStore.remove(CACHED_PROFILE_KEY)
    }

    override fun save(profile: Profile) {
        persistentStore.putString(CACHED_PROFILE_KEY_V2, Klaxon().toJsonString(profile), false)
    }

    override fun load(): Profile? {
        // Returns null when nothing is stored under the v2 key.
        return persistentStore.getString(CACHED_PROFILE_KEY_V2)?.let { Klaxon().parse<Profile>(it) }
    }

    override fun clear() {
        // Clears all of persistentStore, not only the profile key.
        persistentStore.clear()
    }

    companion object {
        private const val CACHED_PROFILE_KEY = "cachedprofile"
        private const val CACHED_PROFILE_KEY_V2 = "cachedprofile_v2"
    }
}
