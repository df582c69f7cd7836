package app.emailverify

import app.rewards.EmailVerificationResult
import app.rewards.RewardsClubService
import lw.P

class CheckClubMembershipUseCase(private val clubAppService: RewardsClubService) {

  suspend fun checkMembership(): MembershipResult {
    // Only a verified Success counts as membership; PENDING maps to a network error and FAILURE to
    // a service error.
    return when (val result = clubAppService.observePerks().P()) {
      EmailVerificationResult.PENDING -> MembershipResult.NetworkError
      EmailVerificationResult.FAILURE -> MembershipResult.ServiceError
      is EmailVerificationResult.Success -> {
        if (result.emailVerified) {
          MembershipResult.Success
        } else {
          MembershipResult.NotVerified
        }
      }
    }
  }
}
