/*
 * Wires the linked address details screen into navigation. The route collects the view model's UI
 * state and snackbar error with lifecycle awareness, shows errors in a remembered snackbar host,
 * and reports back navigation to the view model each time the screen resumes.
 */
package app.creditreport.linkedaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import creditreport.navigation.LinkedAddressDetails
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import androidx.compose.material3.SnackbarHostState

@Composable
fun LinkedAddressDetailsRoute(
    onBackTapped: () -> Unit,
    viewModel: LinkedAddressDetailsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val error by viewModel.snackBarMessage.collectAsStateWithLifecycle()

    val snackBarHostState = remember { SnackbarHostState() }
    // Remembered per view model, so OnResume receives the same lambda across recompositions.
    val trackBackNavigation = remember(viewModel) { { viewModel.trackBackNavigation() } }

    OnResume(trackBackNavigation)
    ErrorSnackBars(error = error, snackBarHostState = snackBarHostState)

    LinkedAddressDetailsScreen(
        uiState = uiState,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped
    )
}

fun NavGraphBuilder.linkedAddressDetailsRoute(
    onBackTapped: () -> Unit
) {
    // Registers the route for the LinkedAddressDetails type with no deep links; the view model
    // comes from the Hilt default.
    composable<LinkedAddressDetails>(
        deepLinks = emptyList(),
        content = {
            LinkedAddressDetailsRoute(
                onBackTapped = onBackTapped
            )
        }
    )
}
