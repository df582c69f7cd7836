/*
 * Closed set of three singleton outcomes that PurchaseVoucherUseCase emits.
 */
package app.rewards.wallet

sealed class PurchaseResult {
    data object Success : PurchaseResult()
    data object ServiceError : PurchaseResult()
    data object NetworkError : PurchaseResult()
}
