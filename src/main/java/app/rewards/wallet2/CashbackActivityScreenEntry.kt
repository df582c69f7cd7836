package app.rewards.wallet2

import androidx.compose.runtime.Composable
import app.rewards.wallet.CashbackActivity

/**
 * The cashback activity screen as the cashback activity route shows a loaded [WalletUiState]:
 * [activities] is the view model's activities grouped by month ([CashbackViewModel] builds a
 * `Map<String, List<CashbackActivity>>`), [minRedeemableAmount] is the minimum while the balance is
 * below it (shown as a notice, redeeming disabled), [onClick] redeems, [onReset] opens the product
 * page where a claim is raised, and a tapped activity opens its details.
 */
@Composable
internal fun Screen(
    activities: Map<*, *>,
    minRedeemableAmount: String?,
    cashbackBalance: String,
    cashbackPending: String,
    onClick: () -> Unit,
    onBack: () -> Unit,
    onReset: () -> Unit,
    navigateToCashbackDetails: (CashbackActivity) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    CashbackActivityScreen(
        activities = activities as Map<String, List<CashbackActivity>>,
        totalRedeemed = minRedeemableAmount,
        totalRedeemable = cashbackBalance,
        totalPending = cashbackPending,
        onRedeem = onClick,
        onBack = onBack,
        onRaiseAClaim = onReset,
        onViewDetails = navigateToCashbackDetails,
    )
}
