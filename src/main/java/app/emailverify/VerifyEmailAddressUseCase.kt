package app.emailverify

import app.rewards.RewardsClubService
import app.rewards.RewardsResult
import kotlinx.coroutines.flow.first

class VerifyEmailAddressUseCase(private val clubAppService: RewardsClubService) {
  
  suspend fun verifyEmail(): VerifyEmailResult {
    // ServiceError (no answer) maps to a network error and NotAvailable to a service error; only
    // Available succeeds.
    return when (clubAppService.observeClubStatus().first()) {
      RewardsResult.ServiceError -> VerifyEmailResult.NetworkError
      RewardsResult.NotAvailable -> VerifyEmailResult.ServiceError
      RewardsResult.Available -> VerifyEmailResult.Success
    }
  }
}
