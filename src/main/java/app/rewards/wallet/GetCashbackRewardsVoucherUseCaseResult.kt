/*
 * Wraps an optional redeemable cashback value as a use-case result.
 */
package app.rewards.wallet

import app.rewards.wallet2.RedeemableCashback

data class GetCashbackRewardsVoucherUseCaseResult(
    val redeemableCashbackData: RedeemableCashback?
)
