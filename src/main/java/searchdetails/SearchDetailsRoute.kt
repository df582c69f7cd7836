/*
 * Hosts the search details screen by collecting UI state and snackbar errors from a Hilt-provided
 * view model and passing them to the screen. It also registers that route in the navigation graph
 * for the SearchDetails destination.
 */
package searchdetails

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.SearchDetails

@Composable
fun SearchDetailsRoute(onBackTapped: () -> Unit, viewModel: SearchDetailsViewModel = hiltViewModel()) {
    OnResume { viewModel.trackBackPressed() }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val snackBarState = viewModel.snackBarState.collectAsStateWithLifecycle()
    // remember keeps one SnackbarHostState across recompositions, so ErrorSnackBars and the screen
    // share the same host.
    val snackBarHostState = remember { SnackbarHostState() }

    ErrorSnackBars(error = snackBarState.value, snackBarHostState = snackBarHostState)

    SearchDetailsScreen(
        uiState = uiState.value,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped,
    )
}

fun NavGraphBuilder.addSearchDetailsRoute(onBackTapped: () -> Unit) {
    composable<SearchDetails> {
        SearchDetailsRoute(onBackTapped = onBackTapped)
    }
}
