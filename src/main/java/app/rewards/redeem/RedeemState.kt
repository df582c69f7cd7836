/*
 * Redeem screen states: voucher amount and expiry text, or one of two errors.
 */
package app.rewards.redeem

internal sealed class RedeemState {

    data class Loaded(
        val redemptionAmount: String,
        val expiryDate: String
    ) : RedeemState()

    data object NetworkError : RedeemState()

    data object ServiceError : RedeemState()
}
