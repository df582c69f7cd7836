/*
 * Shows the cashback retailer flow: a NavHost inside a column padded for the status bar goes from
 * the offer info page to a before-you-go page and then an interstitial. Two state flags, set from
 * the info page's callbacks, place modal bottom sheets for how-it-works and exclusions over the
 * flow. Each sheet reports its view while shown and reports the info page again when dismissed.
 * The caller supplies every view report, the web redirect, terms and back handling as callbacks,
 * so this function keeps only navigation and sheet visibility.
 */
package app.cashback

import analytics.AnalyticsScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import cashback.beforeyougo.CashbackBeforeYouGoDestination
import cashback.beforeyougo.cashbackBeforeYouGoRoute
import cashback.CashbackInfoDestination
import cashback.cashbackInfoRoute
import app.ui.composables.OnResume
import androidx.compose.foundation.layout.statusBars
import jalmelix.FaqSheetContent
import jalmelix.howItWorksInfo
import ps.InterstitialDestination
import ps.interstitialRoute
import rewards.R
import theme.elevations

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CashbackRetailerScreen(
    cashbackOffer: CashbackOffer,
    minimumRedeemableAmount: String,
    cashbackInfoViewed: () -> Unit,
    interstitialViewed: () -> Unit,
    howItWorksViewed: () -> Unit,
    exclusionsViewed: () -> Unit,
    onBackClicked: () -> Unit,
    onRedirectToWeb: (String) -> Unit,
    onTermsAndConditionsClick: () -> Unit
) {
    // The controller is remembered, so the back stack lasts across recompositions and belongs to
    // this screen alone.
    val navController = rememberNavController()

    // Both flags are held outside the NavHost so that the info route's lambdas can set them to
    // true; only each sheet's dismiss handler sets them back to false.
    var infoSheetVisible by remember { mutableStateOf(false) }
    var exclusionsVisible by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars)) {
        NavHost(
            navController = navController,
            startDestination = CashbackInfoDestination,
        ) {
            // Arguments are positional, so their order must match cashbackInfoRoute's parameters:
            // the third lambda opens before-you-go, and the fourth and fifth raise the two sheets.
            cashbackInfoRoute(
                cashbackOffer,
                cashbackInfoViewed,
                { navController.navigate(CashbackBeforeYouGoDestination) },
                { infoSheetVisible = true },
                { exclusionsVisible = true },
                onTermsAndConditionsClick,
                onBackClicked
            )

            // Going on pushes the interstitial above before-you-go, and going back pops only
            // before-you-go.
            cashbackBeforeYouGoRoute(
                cashbackOffer,
                { navController.navigate(InterstitialDestination) },
                { navController.popBackStack() }
            )

            interstitialRoute(cashbackOffer, interstitialViewed) {
                // The URL is handed out before the pop; inclusive = false removes the interstitial
                // and before-you-go entries but keeps CashbackInfoDestination itself.
                onRedirectToWeb(cashbackOffer.offerUrl)
                // Back to the retailer details once the user has been sent to the web
                navController.popBackStack(CashbackInfoDestination, inclusive = false)
            }
        }
    }

    if (infoSheetVisible) {
        // OnResume sits inside the flag check, so howItWorksViewed is bound to it only while this
        // sheet is composed.
        OnResume { howItWorksViewed() }
        // skipPartiallyExpanded opens the sheet fully, and zero content insets let the content
        // handle its own spacing.
        ModalBottomSheet(
            onDismissRequest = {
                infoSheetVisible = false
                cashbackInfoViewed()
            },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.inverseOnSurface,
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            FaqSheetContent(
                title = stringResource(R.string.how_it_works_title),
                points = howItWorksInfo(minimumRedeemableAmount),
                showLink = false,
            )
        }
    }

    // Unlike the how-it-works sheet, this one is capped at 70% of the height and uses the surface
    // colour with the theme's sheet elevation.
    if (exclusionsVisible) {
        OnResume { exclusionsViewed() }
        ModalBottomSheet(
            onDismissRequest = {
                exclusionsVisible = false
                cashbackInfoViewed()
            },
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.7f),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.elevations.sheet,
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // Null entries in terms are dropped so the content always receives a list without
            // nulls.
            ExclusionsApplyContent(cashbackOffer.terms.filterNotNull())
        }
    }
}
