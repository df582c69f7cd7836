/*
 * Shows one cashback activity's details screen, sending back clicks to the nearest back-press
 * dispatcher and details clicks to the view model's product-page action.
 */
package cashback.wallet.routes

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rewards.wallet.CashbackActivity
import app.rewards.wallet2.ActivityDetailsScreen
import app.rewards.wallet2.CashbackViewModel

@Composable
fun CashbackDetailsRoute(cashbackActivity: CashbackActivity) {
    val viewModel = viewModel(CashbackViewModel::class.java, factory = CashbackViewModel.getViewModelFactory())
    // Without a dispatcher owner this is null, and back clicks then do nothing.
    val backHandler = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    ActivityDetailsScreen(cashbackActivity = cashbackActivity, onBackClick = { backHandler?.onBackPressed() }, onDetailsClick = { viewModel.openProductPage() })
}
