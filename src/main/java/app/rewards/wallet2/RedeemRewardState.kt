package app.rewards.wallet2

import java.math.BigDecimal

/**
 * The state of one reward redemption (RedeemRewardViewModel): in progress, redeemed with its
 * amount, or failed.
 */
sealed class RedeemRewardState {
    data object Loading : RedeemRewardState()
    data class Success(val amount: BigDecimal) : RedeemRewardState()
    data object NetworkError : RedeemRewardState()
    data object ServiceError : RedeemRewardState()
}
