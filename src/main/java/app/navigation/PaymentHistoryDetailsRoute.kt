/*
 * Connects the payment history details destination to its view model. It collects the details and
 * error flows as lifecycle-aware state and records a screen-opened event on every resume. It then
 * hands the state to the error snackbars and to the screen, which share one snackbar host.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.PaymentHistoryDetails

@Composable
fun PaymentHistoryDetailsRoute(
    onBackTapped: () -> Unit,
    viewModel: PaymentHistoryDetailsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.detailsFlow.collectAsStateWithLifecycle()
    val errorState = viewModel.errorFlow.collectAsStateWithLifecycle()

    // remember keeps one host across recompositions, so snackbars posted by ErrorSnackBars appear
    // in the screen's Scaffold.
    val snackBarHostState = remember { SnackbarHostState() }

    OnResume {
        viewModel.trackScreenOpened()
    }

    ErrorSnackBars(error = errorState.value, snackBarHostState = snackBarHostState)
    PaymentHistoryDetailsScreen(uiState.value, snackBarHostState, onBackTapped)
}

fun NavGraphBuilder.paymentHistoryDetailsRoute(onBackTapped: () -> Unit) {
    composable<PaymentHistoryDetails> {
        PaymentHistoryDetailsRoute(onBackTapped)
    }
}
