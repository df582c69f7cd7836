/*
 * Carries the wallet's cashback balance, pending cashback and minimum cashback as BigDecimal
 * values.
 */
package app.rewards.wallet

import java.math.BigDecimal

data class GetCashbackAmountUseCaseResult(
    val cashbackBalance: BigDecimal,
    val cashbackPending: BigDecimal,
    val minimumCashback: BigDecimal
)
