/*
 * Runs the cashback redemption screen. The route builds a redemption view model from the given
 * data, collects its state, and hands that state with callbacks to a content function that shows
 * one screen per state. Retry and back actions on the error screens record a click first. While
 * the route is composed, back presses go to the club hub.
 */
package cashback.wallet.routes

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.composables.NetworkError
import app.ui.composables.OnResume
import app.ui.composables.ServiceError
import app.rewards.wallet2.CashbackRedemptionViewModel
import app.rewards.wallet2.RedeemableCashback
import app.rewards.wallet2.RedemptionInterstitial
import app.rewards.wallet2.RedemptionSuccess
import app.rewards.wallet2.CollectedState

/**
 * Each branch passes trackEventCallback to OnResume alongside its screen, so the same call is
 * registered whatever the state.
 */
@Composable
private fun CashbackRedemptionContent(state: CollectedState, navigationCallback: () -> Unit, trackEventCallback: () -> Unit, redeemCallback: () -> Unit, generalCallback: () -> Unit) {
    when (state) {
        CollectedState.Idle -> {
            OnResume(trackEventCallback)
            RedemptionInterstitial()
        }
        CollectedState.Error -> {
            OnResume(trackEventCallback)
            NetworkError(onBack = generalCallback, onRetry = redeemCallback)
        }
        CollectedState.ServiceError -> {
            OnResume(trackEventCallback)
            ServiceError(onBack = generalCallback, onRetry = redeemCallback)
        }
        is CollectedState.Redeemed -> {
            OnResume(trackEventCallback)
            // Continuing from the success screen navigates without any click tracking.
            RedemptionSuccess(value = state.amount) { navigationCallback() }
        }
    }
}

@Composable
fun CashbackRedemptionRoute(redeemableCashbackData: RedeemableCashback, navigateToClubHub: () -> Unit) {
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Back presses lead to the club hub instead of the previous screen
    DisposableEffect(backPressedDispatcher) {
        // The callback is created enabled, so it takes back presses while it is registered.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToClubHub()
            }
        }
        backPressedDispatcher?.addCallback(callback)
        // Removing the callback on dispose ends the redirect once the route leaves composition.
        // Keying the effect on the dispatcher registers the callback again if the dispatcher
        // changes.
        onDispose { callback.remove() }
    }

    // The factory only runs when no view model exists yet for this owner, so data passed on later
    // recompositions does not rebuild the view model.
    val viewModel = viewModel(
        CashbackRedemptionViewModel::class.java,
        factory = CashbackRedemptionViewModel.createFactory(redeemableCashbackData)
    )
    val state by viewModel.state.collectAsState()

    OnResume(viewModel::redeemCashback)

    CashbackRedemptionContent(
        state = state,
        trackEventCallback = viewModel::shareStatusMessage,
        redeemCallback = {
            viewModel.trackSecondaryClick()
            viewModel.redeemCashback()
        },
        generalCallback = {
            viewModel.trackGeneralClick()
            navigateToClubHub()
        },
        navigationCallback = navigateToClubHub
    )
}
