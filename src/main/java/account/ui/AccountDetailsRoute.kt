/*
 * Connects the account details view model to its screen and registers it as a navigation
 * destination. The route collects UI and error state with lifecycle awareness. It listens on the
 * view model's event channel for payment history ids, records a screen view on each resume and
 * shows errors as snackbars. Taps on the screen are handed back to the view model. The
 * NavGraphBuilder extension places the route under the AccountDetails destination.
 */
package account.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.accounts2.AccountType
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.AccountDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

@Composable
fun AccountDetailsRoute(
    goToPaymentHistory: (linkToDetailsId: Int, accountType: AccountType) -> Unit,
    onBackTapped: () -> Unit,
    viewModel: AccountDetailsViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val errorState by viewModel.errorStateFlow.collectAsStateWithLifecycle()

    // Each emitted id opens the payment history for that account
    LaunchedEffect(viewModel.eventFlow) {
        // receiveAsFlow reads the view model's channel, and distinctUntilChanged drops an id equal
        // to the previous one, so a repeated id causes no second navigation while this effect
        // runs.
        viewModel.eventFlow.receiveAsFlow().distinctUntilChanged().collect { linkToDetailsId ->
            withContext(Dispatchers.Main) {
                // uiState is read when the event arrives, so if data has not loaded yet the
                // account type sent is UNKNOWN.
                val accountTypeClassification = uiState.data?.accountTypeClassification ?: AccountType.UNKNOWN
                goToPaymentHistory(linkToDetailsId, accountTypeClassification)
            }
        }
    }

    // remember keeps one host across recompositions, and it is shared by ErrorSnackBars and the
    // screen's Scaffold.
    val snackBarHostState = remember { SnackbarHostState() }

    // This runs on every resume, not only on first composition, so returning to the screen records
    // another view.
    OnResume {
        viewModel.trackScreenView()
    }

    ErrorSnackBars(errorState, snackBarHostState)

    AccountDetailsScreen(
        uiState = uiState,
        snackBarHostState = snackBarHostState,
        openPaymentHistory = { viewModel.loadPaymentHistory() },
        onBackTapped = onBackTapped,
    )
}

fun NavGraphBuilder.accountDetailsRoute(
    goToPaymentHistory: (linkToDetailsId: Int, accountType: AccountType) -> Unit,
    onBackTapped: () -> Unit,
) {
    // Under composable, hiltViewModel scopes the view model to this back stack entry.
    composable<AccountDetails> {
        AccountDetailsRoute(
            goToPaymentHistory = goToPaymentHistory,
            onBackTapped = onBackTapped,
        )
    }
}
