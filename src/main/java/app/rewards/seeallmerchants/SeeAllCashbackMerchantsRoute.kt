/*
 * Connects the list screen to the view model. It collects the filtered offers and the query as
 * lifecycle-aware state, sends text edits to filterOffers, and sends back taps to the activity's
 * back dispatcher. Offer taps go to the callback supplied by the navigation graph.
 */
package app.rewards.seeallmerchants

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cashback.CashbackOffer
import app.theme2.AppTheme

@Composable
fun SeeAllCashbackMerchantsRoute(
  viewModel: CashbackMerchantsViewModel,
  onCashbackRetailerTap: (CashbackOffer) -> Unit
) = AppTheme { routeContent(viewModel, onCashbackRetailerTap) }

@Composable
private fun routeContent(
  viewModel: CashbackMerchantsViewModel,
  onCashbackRetailerTap: (CashbackOffer) -> Unit,
) {
  val filteredOffers = readOffers(viewModel.filteredOffers.collectAsStateWithLifecycle())
  // Holds the search text, read through readMinimumRedeemableAmount, which simply returns the
  // state's value.
  val query = readMinimumRedeemableAmount(viewModel.query.collectAsStateWithLifecycle())
  // The owner may be absent, in which case the dispatcher is null and a back tap does nothing.
  val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
  SeeAllCashbackMerchantsScreen(
    cashbackOffers = filteredOffers,
    onBackTap = { navigateBack(onBackPressedDispatcher) },
    query = query,
    onCashbackRetailerTap = onCashbackRetailerTap,
    onQueryChange = { input -> onQueryChange(viewModel, input) }
  )
}

private fun readOffers(state: State<List<CashbackOffer>>): List<CashbackOffer> = state.value

private fun readMinimumRedeemableAmount(state: State<String>): String = state.value

private fun navigateBack(dispatcher: OnBackPressedDispatcher?) = dispatcher?.onBackPressed()

private fun onQueryChange(viewModel: CashbackMerchantsViewModel, input: String) {
  viewModel.filterOffers(input)
}
