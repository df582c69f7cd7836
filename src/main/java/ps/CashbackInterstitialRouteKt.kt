/*
 * Registers a screen in a navigation graph under the serializable InterstitialDestination key. The
 * route reports a view through OnResume and passes the completion callback down to
 * InterstitialScreen unchanged.
 */
package ps

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.cashback.CashbackOffer

@Composable
fun InterstitialRoute(
    cashbackOffer: CashbackOffer,
    interstitialViewed: () -> Unit,
    onInterstitialAnimationComplete: () -> Unit
) {

    OnResume { interstitialViewed() }

    InterstitialScreen(
        cashbackOffer = cashbackOffer,
        onInterstitialAnimationComplete = onInterstitialAnimationComplete
    )
}

fun NavGraphBuilder.interstitialRoute(
    cashbackOffer: CashbackOffer,
    interstitialViewed: () -> Unit,
    onInterstitialAnimationComplete: () -> Unit
) {
    // The offer and both callbacks are captured when the graph is built, so every visit to this
    // destination shows that same offer.
    composable<InterstitialDestination> {
        InterstitialRoute(
            cashbackOffer = cashbackOffer,
            interstitialViewed = interstitialViewed,
            onInterstitialAnimationComplete = onInterstitialAnimationComplete
        )
    }
}
