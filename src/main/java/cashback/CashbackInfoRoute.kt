/*
 * Wires the cashback info screen into a navigation graph: the NavGraphBuilder extension registers
 * the destination, and its content reports the view and passes the offer and callbacks to
 * CashbackInfoScreen.
 */
package cashback

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.cashback.CashbackOffer

@Composable
fun CashbackInfoRoute(
    cashbackOffer: CashbackOffer,
    cashbackInfoViewed: () -> Unit,
    onGetCashbackTapped: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    showHowItWorks: () -> Unit,
    showExclusions: () -> Unit,
    onBackClicked: () -> Unit,
    ) {
    // The viewed callback goes through OnResume rather than being called directly in the
    // composable body.
    OnResume { cashbackInfoViewed() }
    // These arguments are positional, so any reordering must follow CashbackInfoScreen's own
    // parameter order.
    CashbackInfoScreen(
        cashbackOffer,
        onGetCashbackTapped,
        onBackClicked,
        onTermsAndConditionsClick,
        showHowItWorks,
        showExclusions
    )
}

fun NavGraphBuilder.cashbackInfoRoute(
    cashbackOffer: CashbackOffer,
    cashbackInfoViewed: () -> Unit,
    onGetCashbackTapped: () -> Unit,
    showHowItWorks: () -> Unit,
    showExclusions: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onBackClicked: () -> Unit,
    ) {
    // The offer is captured from this builder's parameters because the destination object carries
    // no fields.
    composable<CashbackInfoDestination> {
        CashbackInfoRoute(
            cashbackOffer = cashbackOffer,
            cashbackInfoViewed = cashbackInfoViewed,
            onGetCashbackTapped = onGetCashbackTapped,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            showHowItWorks = showHowItWorks,
            showExclusions = showExclusions,
            onBackClicked = onBackClicked,
        )
    }
}
