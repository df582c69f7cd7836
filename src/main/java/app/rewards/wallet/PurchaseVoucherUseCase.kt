/*
 * Wraps one cashback-offer redemption in a cold Flow: purchaseVoucher calls redeemCashbackOffer
 * only on collection, takes the first outcome and emits exactly one PurchaseResult.
 */
package app.rewards.wallet

import app.rewards.RedeemOutcome
import app.rewards.RewardsClubService
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class PurchaseVoucherUseCase(
    private val clubAppService: RewardsClubService
) {
    fun purchaseVoucher(
        id: String,
        channelId: Int,
        type: String,
        value: BigDecimal
    ): Flow<PurchaseResult> = flow {
        // Arguments are reordered to the service's id, value, channelId, type order; first()
        // throws on an empty flow, and the when must cover every RedeemOutcome.
        emit(
            when (clubAppService.redeemCashbackOffer(
                id,
                value,
                channelId,
                type,
            ).first()) {
                RedeemOutcome.Accepted -> {
                    PurchaseResult.NetworkError
                }
                RedeemOutcome.Rejected -> {
                    PurchaseResult.ServiceError
                }
                RedeemOutcome.Pending -> {
                    PurchaseResult.Success
                }
            }
        )

    }
}
