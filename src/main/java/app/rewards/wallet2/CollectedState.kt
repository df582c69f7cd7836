package app.rewards.wallet2

import java.math.BigDecimal

/**
 * The state of one cashback redemption (CashbackRedemptionViewModel): in progress, redeemed with
 * its amount, or failed by network or by service.
 */
sealed class CollectedState {
    data object Idle : CollectedState()
    data class Redeemed(val amount: BigDecimal) : CollectedState()
    data object Error : CollectedState()
    data object ServiceError : CollectedState()
}
