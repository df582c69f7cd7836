/*
 * Builds a two-screen navigation graph: a searchable merchant list as the start screen and a
 * retailer screen. Tapping a merchant stores the offer in the list entry's saved state and then
 * navigates. The retailer screen reads the offer back from the previous back-stack entry and also
 * receives the minimum redeemable amount unchanged.
 */
package app.rewards.seeallmerchants

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cashback.CashbackOffer
import app.cashback.CashbackRetailerDestination
import app.cashback.CashbackRetailerRoute

@Composable
fun SeeAllCashbackMerchantsNavHost(
  cashbackOffers: List<CashbackOffer>,
  minimumRedeemableAmount: String
) {
  val navController = rememberNavController()
  NavHost(
    navController = navController,
    startDestination = SeeAllMerchantsDestination
  ) {
    buildNavGraph(cashbackOffers, navController, minimumRedeemableAmount)
  }
}

private fun NavGraphBuilder.buildNavGraph(
  cashbackOffers: List<CashbackOffer>,
  navController: NavController,
  minimumRedeemableAmount: String
) {
  composable<SeeAllMerchantsDestination> {
    // The view model is scoped to this back-stack entry, so the factory only runs the first time.
    // The search text and results persist while the list stays on the back stack.
    val viewModel = viewModel<CashbackMerchantsViewModel>(
      factory = CashbackMerchantsViewModel.createFactory(cashbackOffers)
    )
    SeeAllCashbackMerchantsRoute(
      viewModel = viewModel,
      onCashbackRetailerTap = { cashbackOffer -> navigateToCashbackOffer(navController, cashbackOffer) }
    )
  }
  composable<CashbackRetailerDestination> {
    // Evaluates to null if there is no previous entry or the key was never set, and
    // CashbackRetailerRoute receives that null unchanged.
    val cashbackOffer = navController.previousBackStackEntry
      ?.savedStateHandle
      ?.get<CashbackOffer>(key = "cashbackOffer")
    CashbackRetailerRoute(
      offer = cashbackOffer,
      minimumRedeemableAmount = minimumRedeemableAmount
    )
  }
}

// Stores the offer on the current entry, which becomes the previous entry once the retailer screen is shown.
private fun navigateToCashbackOffer(navController: NavController, cashbackOffer: CashbackOffer) {
  // The "cashbackOffer" key here must match the key read by the retailer destination.
  navController.currentBackStackEntry?.savedStateHandle?.set("cashbackOffer", cashbackOffer)
  navController.navigate(route = CashbackRetailerDestination)
}
