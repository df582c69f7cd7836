package app.emailverify

import app.rewards.RewardsClubService
import app.rewards.RewardsResult
import lw.P

class VerifyEmailAddressUseCase(private val clubAppService: RewardsClubService) {
  
  suspend fun verifyEmail(): VerifyEmailResult {
    // UNAVAILABLE maps to a network error and NONE to a service error; only OPTED_IN succeeds.
    return when (clubAppService.observeClubStatus().P()) {
      RewardsResult.UNAVAILABLE -> VerifyEmailResult.NetworkError
      RewardsResult.NONE -> VerifyEmailResult.ServiceError
      RewardsResult.OPTED_IN -> VerifyEmailResult.Success
    }
  }
}
