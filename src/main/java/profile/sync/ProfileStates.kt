package profile.sync

import com.dalmefen.phoenix.app.domain.profile.Profile

/** A refresh fetched the profile from the backend. */
data class ProfileLoaded(val profile: Profile) : ProfileState()

/** A refresh failed on the network. */
object ProfileNetworkError : ProfileState()

/** A refresh got an error answer from the backend. */
object ProfileError : ProfileState()
