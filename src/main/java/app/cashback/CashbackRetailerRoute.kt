/*
 * Entry composable for the retailer cashback screen. Inside the app theme it gets the tracking
 * view model from its factory and finds the back dispatcher. When an offer is present, it renders
 * CashbackRetailerScreen and routes each user event to analytics, back navigation or URL opening.
 */
package app.cashback

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme2.MsmAppTheme

@Composable
fun CashbackRetailerRoute(offer: CashbackOffer?, minimumRedeemableAmount: String) {
    MsmAppTheme {
        val viewModel: CashbackRetailerViewModel = viewModel(factory = CashbackRetailerViewModel.ViewModelFactory)

        val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        val backPressedDispatcher = backDispatcherOwner?.onBackPressedDispatcher

        // A null offer renders only the theme wrapper, so no screen is shown and no tracking
        // callbacks are wired.
        offer?.let {
            CashbackRetailerScreen(
                cashbackOffer = offer,
                minimumRedeemableAmount = minimumRedeemableAmount,
                onTermsAndConditionsClick = { viewModel.trackTermsClick() },
                exclusionsViewed = { viewModel.trackExclusionsClick() },
                howItWorksViewed = { viewModel.trackHowItWorksClick() },
                cashbackInfoViewed = { viewModel.trackScreenView() },
                onBackClicked = { backPressedDispatcher?.onBackPressed() },
                interstitialViewed = { viewModel.trackCashbackInfoClick() },
                onRedirectToWeb = { link -> viewModel.openUrl(link) }
            )
        }
    }
}
