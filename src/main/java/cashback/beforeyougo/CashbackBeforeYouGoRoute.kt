/*
 * Registers the before-you-go screen in a navigation graph, passing the offer and callbacks
 * unchanged through the route composable to the screen.
 */
package cashback.beforeyougo

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.cashback.CashbackOffer

@Composable
internal fun CashbackBeforeYouGoRoute(
    cashbackOffer: CashbackOffer,
    onGotItTap: () -> Unit,
    onBackClicked: () -> Unit,
) {
    CashbackBeforeYouGoScreen(
        cashbackOffer = cashbackOffer,
        onGotItTap = onGotItTap,
        onBackClicked = onBackClicked,
    )
}

internal fun NavGraphBuilder.cashbackBeforeYouGoRoute(
    cashbackOffer: CashbackOffer,
    onGotItTap: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // The offer is captured when the graph is built, not read from navigation arguments, because
    // the destination object carries none.
    composable<CashbackBeforeYouGoDestination> {
        CashbackBeforeYouGoRoute(
            cashbackOffer = cashbackOffer,
            onGotItTap = onGotItTap,
            onBackClicked = onBackClicked,
        )
    }
}
