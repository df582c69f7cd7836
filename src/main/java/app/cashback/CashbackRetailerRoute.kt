package app.cashback

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme2.MsmAppTheme

@Composable
fun CashbackRetailerRoute(offer: CashbackOffer?, minimumRedeemableAmount: String) {
    MsmAppTheme {
        // viewModel() returns the instance held by the nearest store owner, so it survives
        // recomposition.
        val viewModel: CashbackRetailerViewModel = viewModel(factory = CashbackRetailerViewModel.Factory)

        val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        // There may be no dispatcher owner in composition, in which case the back click does
        // nothing.
        val backPressedDispatcher = backDispatcherOwner?.onBackPressedDispatcher

        // With a null offer nothing is drawn inside the theme, but the view model is still
        // obtained.
        offer?.let {
            CashbackRetailerScreen(
                offer = offer,
                minimumRedeemableAmount = minimumRedeemableAmount,
                onTermsClick = { viewModel.trackTermsClick() },
                onExclusionsClick = { viewModel.trackExclusionsClick() },
                onHowItWorksClick = { viewModel.trackHowItWorksClick() },
                onCashbackInfoClick = { viewModel.trackCashbackInfoClick() },
                onBackClick = { backPressedDispatcher?.onBackPressed() },
                onVisitSiteClick = { link ->
                    viewModel.trackScreenView()
                    viewModel.openUrl(link)
                },
                onShopNowClick = { viewModel.openProductPage() }
            )
        }
    }
}
