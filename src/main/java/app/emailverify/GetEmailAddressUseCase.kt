package app.emailverify

import app.channel.ConfigProvider
import app.channel.ProfileResult
import lw.P

class GetEmailAddressUseCase(private val profileService: ConfigProvider) {

  suspend fun fetchEmailAddress(): EmailAddressResult {
    // A missing profile yields Missing, which verifyEmail reports as a service error.
    return when (val profile = profileService.config.P()) {
      ProfileResult.ProfileMissing -> EmailAddressResult.Missing
      is ProfileResult.ProfileFound -> EmailAddressResult.Found(profile.email)
    }
  }
}
