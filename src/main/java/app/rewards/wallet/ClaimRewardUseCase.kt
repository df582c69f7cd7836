/*
 * Turns one voucher redemption into a cold Flow: claimReward calls redeemVoucher only when
 * collected, takes its first outcome and emits a single RedeemResult.
 */
package app.rewards.wallet

import app.rewards.RedeemOutcome
import app.rewards.RewardsClubService
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ClaimRewardUseCase(
    private val clubAppService: RewardsClubService
) {
    fun claimReward(
        id: String,
        channelId: Int,
        value: BigDecimal,
        type: String
    ): Flow<RedeemResult> = flow {
        // first() throws if the service flow ends without emitting; the else-less when stops
        // compiling if RedeemOutcome gains a case.
        emit(
            when (clubAppService.redeemVoucher(
                id,
                value,
                channelId,
                type,
            ).first()) {
                RedeemOutcome.Accepted -> {
                    RedeemResult.NetworkError
                }
                RedeemOutcome.Rejected -> {
                    RedeemResult.ServiceError
                }
                RedeemOutcome.Pending -> {
                    RedeemResult.Success
                }
            }
        )

    }
}
