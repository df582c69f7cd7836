/*
 * Takes the first profile the repository emits and returns its email as Found, or Missing when
 * there is no profile.
 */
package app.emailverify

import app.channel.ProfileRepository
import app.channel.ProfileResult
import kotlinx.coroutines.flow.first

class GetEmailAddressUseCase(private val profileService: ProfileRepository) {

  suspend fun fetchEmailAddress(): EmailAddressResult {
    return when (val profile = profileService.getProfile().first()) {
      ProfileResult.ProfileMissing -> EmailAddressResult.Missing
      is ProfileResult.ProfileFound -> EmailAddressResult.Found(profile.userEmail)
    }
  }
}
