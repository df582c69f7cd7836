/*
 * Holds one cashback entry ready for display: text amounts, purchase details, a mapped state and
 * whether details can be opened.
 */
package app.rewards.wallet

data class CashbackActivity(
    val provider: String,
    val logoUrl: String,
    val cashbackAmount: String,
    val purchaseAmount: String,
    val purchaseId: String,
    val purchaseDate: String,
    val state: CashbackActivityState,
    val cashbackDetailsEnabled: Boolean
)
