/*
 * Wires the details screen into navigation and to its view model. It collects the UI state and the
 * load result in a lifecycle-aware way and tracks an event from the OnResume block. It then shows
 * load errors as snackbars and renders the screen.
 */
package app.wellatro

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import creditreport.navigation.WellaTroDetails
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars

@Composable
fun WellaTroDetailsRoute(
    onBackTapped: () -> Unit,
    viewModel: WellaTroDetailViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val loadResult by viewModel.loadResultFlow.collectAsStateWithLifecycle()
    // The host is remembered, so the same instance survives recomposition and is shared by the
    // error snackbars and the screen's scaffold.
    val snackBarHostState = remember { SnackbarHostState() }

    OnResume {
        viewModel.trackEvent()
    }

    // Uses the same host that the screen's Scaffold displays, so loadResult errors appear inside
    // this screen.
    ErrorSnackBars(
        error = loadResult,
        snackBarHostState = snackBarHostState
    )

    WellaTroDetailsScreen(
        uiState = uiState,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped
    )
}

fun NavGraphBuilder.wellaTroDetailsRoute(
    onBackTapped: () -> Unit
) {
    // Shows this screen whenever navigation targets a WellaTroDetails destination.
    composable<WellaTroDetails> {
        WellaTroDetailsRoute(onBackTapped)
    }
}
