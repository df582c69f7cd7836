/*
 * Wallet section state; only Loaded carries data: redeemable, pending and lifetime values as
 * strings, plus redeemEnabled.
 */
package app.homestate

sealed class WalletState {

    data object Loading : WalletState()

    data object Upsell : WalletState()

    data object Error : WalletState()

    data class Loaded(
        val redeemable: String,
        val pending: String,
        val lifetime: String,
        val redeemEnabled: Boolean,
    ) : WalletState()
}
