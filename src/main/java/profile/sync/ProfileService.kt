package profile.sync

import com.dalmefen.phoenix.web.domain.profile.Profile

/**
 * The profile endpoints of the backend.
 */
interface ProfileService {
    fun getProfile(callback: (ProfileResponse) -> Unit)

    fun saveProfile(profile: Profile, callback: (ProfileEvent) -> Unit)
}
