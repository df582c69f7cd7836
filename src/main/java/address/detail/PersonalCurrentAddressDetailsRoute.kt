package address.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.PersonalCurrentAddressDetails

/**
 * Top level Composable that is linked to the NavGraph and ties all [PersonalCurrentAddressDetailsRoute] together.
 *
 * @param onBackTapped navigate up the view hierarchy
 */
@Composable
fun PersonalCurrentAddressDetailsRoute(
    onBackTapped: () -> Unit,
    viewModel: AddressDetailViewModel = hiltViewModel<AddressDetailViewModel>()
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not collected
    // while the screen is stopped.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val errorState by viewModel.error.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions. The snackbars and the Scaffold must share
    // this instance to show messages.
    val snackBarHostState = remember { SnackbarHostState() }

    OnResume { viewModel.trackEvent() }
    ErrorSnackBars(error = errorState, snackBarHostState = snackBarHostState)
    PersonalCurrentAddressDetailsScreen(
        uiState = uiState,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped
    )
}

/**
 * Entry point for the Navigation to link [PersonalCurrentAddressDetailsRoute] to the NavGraph.
 *
 * @param onBackTapped navigate up the view hierarchy
 */
fun NavGraphBuilder.personalCurrentAddressDetailsRoute(
    onBackTapped: () -> Unit
) = composable<PersonalCurrentAddressDetails> {
    // The view model comes from the hiltViewModel default, so it is scoped to this navigation back
    // stack entry.
    PersonalCurrentAddressDetailsRoute(
        onBackTapped = onBackTapped
    )
}
