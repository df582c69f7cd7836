/*
 * Shows the redemption of a rewarded voucher. The route sends system back presses to the club hub,
 * gets a view model built for the voucher, collects its state and passes it to a stateless content
 * composable. That composable picks one screen for each state, and both error screens retry by
 * calling redeem again, the same call made on resume.
 */
package app.rewards.redeem

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import app.rewards.wallet2.RedeemRewardState
import app.rewards.wallet2.RedeemRewardViewModel
import app.rewards.wallet2.RedemptionSuccess
import app.rewards.wallet2.RedemptionInterstitial

import app.ui.composables.NetworkError
import app.ui.composables.OnResume
import app.ui.composables.ServiceError

import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher

@Composable
fun RewardRedemptionRoute(rewardedVoucher: RewardedVoucher, navigateToClubHub: () -> Unit) {
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // This re-runs when the dispatcher or the navigation lambda changes; the callback is enabled from the start and
    // sends every back press to the club hub.
    DisposableEffect(onBackPressedDispatcher, navigateToClubHub) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToClubHub()
            }
        }
        // When the composition has no back-press dispatcher owner, the callback is never
        // registered, so this screen does not intercept back presses.
        onBackPressedDispatcher?.addCallback(callback)
        // Removing the callback on dispose means that when the effect re-runs, it does not leave
        // behind a second callback that also navigates.
        onDispose { callback.remove() }
    }

    // On recomposition the view model store returns the existing instance, so the factory, along
    // with the voucher it captures, is used only the first time.
    val viewModel = viewModel<RedeemRewardViewModel>(
        factory = RedeemRewardViewModel.factoryFor(
            rewardedVoucher = rewardedVoucher,
        ),
    )
    val redeemRewardState = viewModel.state.collectAsState()

    OnResume(action = viewModel::redeem)

    RedeemContent(
        redeemState = redeemRewardState.toRedeemState,
        navigateToClubHub = navigateToClubHub,
        performRedemption = viewModel::redeem,
        navigateBack = navigateToClubHub,
    )
}

@Composable
private fun RedeemContent(
    redeemState: RedeemRewardState,
    navigateToClubHub: () -> Unit,
    performRedemption: () -> Unit,
    navigateBack: () -> Unit,
) {
    when (redeemState) {
        is RedeemRewardState.Success -> {
            RedemptionSuccess(
                value = redeemState.amount,
                onClick = navigateToClubHub,
            )
        }

        RedeemRewardState.ServiceError -> {
            ServiceError(onBack = navigateBack, onRetry = performRedemption)
        }

        RedeemRewardState.NetworkError -> {
            NetworkError(onBack = navigateBack, onRetry = performRedemption)
        }

        RedeemRewardState.Loading -> {
            RedemptionInterstitial()
        }
    }
}

/**
 * Reading value during composition subscribes the route to the state, so each new emission
 * recomposes it.
 */
private val State<RedeemRewardState>.toRedeemState: RedeemRewardState get() = value
