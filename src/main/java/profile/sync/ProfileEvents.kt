package profile.sync

import com.dalmefen.phoenix.app.domain.profile.Profile

/** The profile, from the cache or the backend. */
data class ProfileSuccess(val profile: Profile) : ProfileEvent()

/** No profile is cached yet. */
object ProfileUnavailable : ProfileEvent()

/** Nothing was cached and the fetch failed on the network. */
object ProfileCacheNetworkError : ProfileEvent()

/** Nothing was cached and the backend answered with an error. */
object ProfileCacheError : ProfileEvent()

/** The profile was saved on the backend. */
object ProfileSaveSuccess : ProfileEvent()

/** The backend refused to save the profile. */
object ProfileSaveFailure : ProfileEvent()

/** Saving the profile failed on the network. */
object ProfileSaveNetworkError : ProfileEvent()
