/*
 * Takes one value from the perks stream and maps it to a MembershipResult, where only a Success
 * with a verified email gives Success.
 */
package app.emailverify

import app.rewards.EmailVerificationResult
import app.rewards.RewardsClubService
import kotlinx.coroutines.flow.first

class CheckClubMembershipUseCase(private val clubAppService: RewardsClubService) {

  suspend fun checkMembership(): MembershipResult {
    return when (val result = clubAppService.observePerks().first()) {
      // A Pending answer counts as a network error, and Failure as a service error.
      EmailVerificationResult.Pending -> MembershipResult.NetworkError
      EmailVerificationResult.Failure -> MembershipResult.ServiceError
      is EmailVerificationResult.Success -> {
        if (result.isEmailVerified) {
          MembershipResult.Success
        } else {
          MembershipResult.NotVerified
        }
      }
    }
  }
}
