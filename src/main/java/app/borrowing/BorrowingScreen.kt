/*
 * Wires the borrowing screen to a Hilt-provided BorrowingViewModel. BorrowingDestination collects
 * the view model's state and offers flows with lifecycle awareness, passes trackOffersViewed to
 * OnResume, and wraps everything in MsmAppTheme. BorrowingContent then maps view model methods and
 * navigation callbacks onto BorrowingScreen's parameters.
 */
package app.borrowing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.MsmAppTheme
import app.ui.composables.OnResume
import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts

@Composable
fun BorrowingDestination(
    onBackPressed: () -> Unit,
    onProductTapped: (BorrowingProducts) -> Unit,
    onLinkTapped: (String) -> Unit,
) {
    val viewModel = hiltViewModel<BorrowingViewModel>()
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    OnResume { viewModel.trackOffersViewed() }
    // Offers feed the screen's alertStatus; reading .value here still recomposes when the flow
    // emits, because the State is read during composition.
    val borrowingState = viewModel.offers.collectAsStateWithLifecycle().value
    MsmAppTheme {
        BorrowingContent(
            viewModel = viewModel,
            borrowingState = borrowingState,
            onBackPressed = onBackPressed,
            onProductTapped = onProductTapped,
            onLinkTapped = onLinkTapped,
            uiState = uiState,
        )
    }
}

@Composable
private fun BorrowingContent(
    viewModel: BorrowingViewModel,
    borrowingState: BorrowingState,
    onBackPressed: () -> Unit,
    onProductTapped: (BorrowingProducts) -> Unit,
    onLinkTapped: (String) -> Unit,
    uiState: BorrowingUiState,
) {
    // Reloading alerts and retrying call different view model methods: loadRenraVia versus
    // reloadReportSummary.
    BorrowingScreen(
        uiState = uiState,
        alertStatus = borrowingState,
        onReloadAlerts = viewModel::loadRenraVia,
        onBackPressed = onBackPressed,
        onIncludeMortgagesChanged = viewModel::onIncludeMortgagesChanged,
        onProductTapped = onProductTapped,
        onRetry = viewModel::reloadReportSummary,
        onLinkClicked = onLinkTapped,
    )
}
