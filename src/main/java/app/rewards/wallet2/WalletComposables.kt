/*
 * Supplies the content of the cashback details navigation destination: each back-stack entry is
 * decoded by RewardRouteCodec into the activity handed to CashbackDetailsRoute.
 */
package app.rewards.wallet2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import cashback.wallet.routes.CashbackDetailsRoute

object WalletComposables {
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        CashbackDetailsRoute(
            cashbackActivity = RewardRouteCodec.parseCashbackActivity(backStackEntry),
        )
    }
}
