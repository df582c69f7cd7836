/*
 * Connects the payment-history screen to its view model and the navigation graph.
 * PaymentHistoryRoute collects the view model's state, error and page flows, shows errors as
 * snackbars on the same host the screen uses, hands screen-view tracking to OnResume, and turns
 * account selection into a navigation call carrying the current page. paymentHistoryRoute
 * registers that route for the PaymentHistory destination, so callers supply only the two
 * navigation callbacks.
 */
package paymenthistory

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.PaymentHistory

@Composable
fun PaymentHistoryRoute(
    goToPaymentHistoryDetails: (Int, String) -> Unit,
    onBackTapped: () -> Unit,
    viewModel: PaymentHistoryViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects each flow only while the lifecycle is at least started;
    // reading value recomposes this route when it changes.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val accountChipState = viewModel.error.collectAsStateWithLifecycle()
    val accountCount = viewModel.page.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    OnResume(
        action = { viewModel.trackScreenView() }
    )

    ErrorSnackBars(
        error = accountChipState.value,
        snackBarHostState = snackbarHostState
    )

    PaymentHistoryScreen(
        uiState = state.value,
        accountCount = accountCount.value,
        snackbarHostState = snackbarHostState,
        onAccountSelected = { goToPaymentHistoryDetails(viewModel.currentPage, it) },
        setCurrentPage = viewModel::setCurrentPage,
        onBackTapped = onBackTapped
    )
}

fun NavGraphBuilder.paymentHistoryRoute(
    goToPaymentHistoryDetails: (Int, String) -> Unit,
    onBackTapped: () -> Unit
) {
    // Registers the destination keyed by the PaymentHistory type; the view model comes from the
    // hiltViewModel default.
    composable<PaymentHistory> {
        PaymentHistoryRoute(
            goToPaymentHistoryDetails = goToPaymentHistoryDetails,
            onBackTapped = onBackTapped
        )
    }
}
