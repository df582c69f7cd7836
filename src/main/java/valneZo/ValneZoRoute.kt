/*
 * Wires up the Other Name Details destination. The navigation entry renders ValneZoRouteContent,
 * which gets the view model and collects its UI and error flows with lifecycle awareness. It hands
 * them to ErrorSnackBars and ValneZoScreen, which share one snackbar host.
 */
package valneZo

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
import routes.OtherNameDetails

@Composable
fun ValneZoRouteContent(
    onBackTapped: () -> Unit,
    viewModel: ValneZoViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    // Remembered so the same host state survives recomposition; ErrorSnackBars and the Scaffold's
    // SnackbarHost get this one instance, so error snackbars show in the screen.
    val snackBarHostState = remember { SnackbarHostState() }
    // onBackPressed only sends the CreditReportRoutes.valneZo route to analytics, so this block
    // reports the screen each time OnResume runs it.
    OnResume {
        viewModel.onBackPressed()
    }

    ErrorSnackBars(
        error = errorState,
        snackBarHostState = snackBarHostState,
    )
    ValneZoScreen(
        uiState = uiState,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped,
    )
}

/**
 * Adds the Other Name Details screen to the navigation graph.
 */
fun NavGraphBuilder.addValneZoRoute(onBackTapped: () -> Unit) {
    // The view model's SavedStateHandle constructor decodes this same route type with toRoute, and
    // that is where otherNameId comes from.
    composable<OtherNameDetails> {
        ValneZoRouteContent(
            onBackTapped = onBackTapped,
        )
    }
}
