package profile.sync

import com.dalmefen.phoenix.web.domain.profile.Profile

/** The backend answered 200 with the profile. */
data class ProfileResponseSuccess(val profile: Profile) : ProfileResponse()

/** No answer from the backend. */
object ProfileResponseNetworkError : ProfileResponse()

/** The backend answered with an error or without a profile. */
object ProfileResponseError : ProfileResponse()
