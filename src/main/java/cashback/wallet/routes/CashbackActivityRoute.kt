/*
 * Shows the cashback activity screen and sends user actions back to a CashbackViewModel. On each
 * resume it logs the page URL, reloads the cashback data and gives the view model two callbacks.
 * One callback goes straight to redemption. The other stores the chosen cashback so an email
 * verification flow appears, and that flow forwards the item to redemption once verified.
 * CashbackActivityContent picks what to draw from the collected WalletUiState, and both error
 * views retry by reloading the data.
 */
package cashback.wallet.routes

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.ServiceLocator
import app.emailverify.VerifyEmailFlow
import app.rewards.wallet.CashbackActivity
import app.rewards.wallet2.CashbackViewModel
import app.rewards.wallet2.RedeemableCashback
import app.rewards.wallet2.Screen
import app.rewards.wallet2.WalletUiState
import app.share.RewardsStrings
import app.ui.composables.LoadingIndicator
import app.ui.composables.NetworkError
import app.ui.composables.OnResume
import app.ui.composables.ServiceError

@Composable
fun CashbackActivityRoute(
    navigateToRedemption: (RedeemableCashback) -> Unit,
    navigateToCashbackDetails: (CashbackActivity) -> Unit,
) {
    // This is null when no owner is provided, and then the safe call in onBack makes back presses
    // do nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val cashbackViewModel: CashbackViewModel =
        viewModel(
            factory =
            CashbackViewModel.getViewModelFactory(),
        )

    // Collecting as State makes this composable recompose whenever the view model emits a new
    // uiState.
    val uiState = cashbackViewModel.uiState.collectAsState()

    // Remembered across recompositions. Null means no verification flow is shown; a non-null value
    // both shows VerifyEmailFlow and is the cashback passed to redemption when verification
    // succeeds.
    val selectedItem = remember { mutableStateOf<RedeemableCashback?>(null) }

    // The callbacks are handed over again on every resume, each time as new lambdas that capture
    // this composition's navigateToRedemption and selectedItem.
    OnResume {
        ServiceLocator.analyticsService.onUrl(RewardsStrings.cashbackActivity)
        cashbackViewModel.loadCashbackData()
        cashbackViewModel.setShouldRedeem {
            navigateToRedemption(it)
        }
        cashbackViewModel.setShouldVerifyEmail {
            // This does not navigate; setting the item makes the block at the end of this function
            // compose VerifyEmailFlow.
            selectedItem.value = it
        }
    }

    CashbackActivityContent(
        state = uiState.value,
        onItemSelected = { cashbackViewModel.redeemCashback(it) },
        onBack = { dispatcher?.onBackPressed() },
        onRefresh = { cashbackViewModel.loadCashbackData() },
        onReset = { cashbackViewModel.openProductPage() },
        navigateToCashbackDetails = navigateToCashbackDetails,
    )

    // The flow stays composed for as long as selectedItem is non-null, and only onDismissed clears
    // it.
    selectedItem.value?.let { item ->
        VerifyEmailFlow(
            onVerified = {
                navigateToRedemption(item)
            },
            onDismissed = { selectedItem.value = null },
        )
    }
}

@Composable
private fun CashbackActivityContent(
    state: WalletUiState,
    onItemSelected: (RedeemableCashback) -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onReset: () -> Unit,
    navigateToCashbackDetails: (CashbackActivity) -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            is WalletUiState.Loaded ->
                Screen(
                    activities = state.activities,
                    minRedeemableAmount = state.minimumRedeemableCashback,
                    cashbackBalance = state.cashbackBalance,
                    cashbackPending = state.cashbackPending,
                    onClick = { state.cashbackVoucher?.run { onItemSelected(this) } },
                    onBack = onBack,
                    onReset = onReset,
                    navigateToCashbackDetails = navigateToCashbackDetails,
                )

            WalletUiState.Loading -> Box(
                modifier = Modifier.background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }

            // Both error views share onRefresh, so retry calls loadCashbackData just as a resume
            // does, minus the analytics call and callback setup.
            WalletUiState.ServiceError ->
                ServiceError(
                    onRetry = onRefresh,
                    onBack = onBack,
                )

            WalletUiState.NetworkError ->
                NetworkError(
                    onRetry = onRefresh,
                    onBack = onBack,
                )
        }
    }
}
