/*
 * Models the wallet screen as one of four states: loading, a network failure, a service failure,
 * or loaded with text totals, the vouchers to list and display flags.
 */
package app.rewards.wallet2

import app.eligibility.VoucherV2

sealed class WalletState {
    data object Loading : WalletState()
    data object NetworkError : WalletState()
    data object ServiceError : WalletState()
    data class Loaded(
        val totalPending: String,
        val totalRedeemable: String,
        val totalLifetime: String,
        val cashbackBalance: String,
        val pendingCashbackTotal: String,
        val hasRedeemableCashback: Boolean,
        val rewards: List<VoucherV2>,
        val showPelbeVexDisclaimer: Boolean,
        val redeemableOnly: Boolean
    ) : WalletState()
}
