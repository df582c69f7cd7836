package profile.sync

import com.dalmefen.phoenix.app.domain.profile.Profile

/**
 * Local store of the user's [Profile].
 */
interface ProfileStore {
    fun save(profile: Profile)

    /** The stored profile, or null when none is stored. */
    fun load(): Profile?

    fun clear()
}
