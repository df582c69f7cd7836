/*
 * Closed set of three singleton outcomes emitted by ClaimRewardUseCase.
 */
package app.rewards.wallet

sealed class RedeemResult {
    data object Success : RedeemResult()
    data object ServiceError : RedeemResult()
    data object NetworkError : RedeemResult()
}
