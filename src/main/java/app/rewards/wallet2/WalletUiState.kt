/*
 * States the wallet screen can show: loading, loaded cashback data, or a network or service
 * failure.
 */
package app.rewards.wallet2

sealed class WalletUiState {
  data object Loading : WalletUiState()

  data class Loaded(
      val activities: Map<*, *>,
      val cashbackVoucher: RedeemableCashback?,
      val minimumRedeemableCashback: String?,
      val cashbackPending: String,
      val cashbackBalance: String,
  ) : WalletUiState()

  data object NetworkError : WalletUiState()

  data object ServiceError : WalletUiState()
}
