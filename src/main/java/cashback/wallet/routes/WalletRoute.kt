/*
 * Shows the wallet screen for a WalletViewModel built with the redeemableOnly flag. The route
 * collects the view model's WalletState and passes it, together with the navigation lambdas, to
 * WalletContent. WalletContent draws the loaded wallet, a spinner, or an error view whose retry
 * reloads the wallet.
 */
package cashback.wallet.routes

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rewards.wallet2.RedeemableCashback
import app.rewards.wallet2.WalletState
import app.rewards.wallet2.WalletViewModel
import app.rewards.wallet2.wallet
import app.ui.composables.LoadingIndicator
import app.ui.composables.NetworkError
import app.ui.composables.OnResume
import app.ui.composables.ServiceError

@Composable
internal fun WalletRoute(
    redeemableOnly: Boolean,
    navigateToCashbackActivity: () -> Unit,
    onRedeemReward: (RedeemableCashback) -> Unit,
) {
    // The factory is used only when viewModel() has no stored instance for this owner, so a
    // different redeemableOnly on a later recomposition does not rebuild the view model.
    val viewModel: WalletViewModel = viewModel(
        factory =
        WalletViewModel.createFactory(
            redeemableOnly = redeemableOnly,
        ),
    )

    // Runs on every resume, refreshWallet before loadWallet.
    OnResume {
        viewModel.refreshWallet()
        viewModel.loadWallet()
    }

    // A null dispatcher makes onBack a no-op through the safe call.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val uiState = viewModel.state.collectAsState()

    // Retry calls loadWallet only. The refreshWallet step runs just on resume.
    WalletContent(
        state = uiState.value,
        onRetry = viewModel::loadWallet,
        onBack = { dispatcher?.onBackPressed() },
        navigateToCashbackActivity = navigateToCashbackActivity,
        onRedeemReward = onRedeemReward,
        onRefresh = { viewModel.openProductUrl() },
    )
}

@Composable
private fun WalletContent(
    state: WalletState,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    navigateToCashbackActivity: () -> Unit,
    onRedeemReward: (RedeemableCashback) -> Unit,
    onRefresh: () -> Unit,
) = when (state) {
    is WalletState.Loaded ->
        wallet(
            totalPending = state.totalPending,
            totalRedeemable = state.totalRedeemable,
            totalLifetime = state.totalLifetime,
            pendingCashbackTotal = state.pendingCashbackTotal,
            cashbackBalance = state.cashbackBalance,
            hasRedeemableCashback = state.hasRedeemableCashback,
            rewards = state.rewards,
            showPelbeVexDisclaimer = state.showPelbeVexDisclaimer,
            isRedeemableOnly = state.redeemableOnly,
            onBack = onBack,
            navigateToCashbackActivity = navigateToCashbackActivity,
            onRedeemReward = onRedeemReward,
            onRefresh = onRefresh,
        )

    // The spinner fills the width and sits centered on a surface-colored background.
    WalletState.Loading ->
        Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
            )
        }

    // Both error views receive only onRetry, which is loadWallet; no onBack is passed here, unlike
    // in the cashback activity screen.
    WalletState.ServiceError -> ServiceError(onRetry = onRetry)
    WalletState.NetworkError -> NetworkError(onRetry = onRetry)
}
