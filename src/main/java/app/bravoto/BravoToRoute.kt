/*
 * Adds the BravoTo destination to the navigation graph and connects its screen to the view model.
 * bravoToRoute registers the destination and passes the back callback down. BravoToRoute collects
 * the view model's UI and error flows, keeps one snackbar host, and passes both states to
 * BravoToScreen for drawing.
 */
package app.bravoto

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
import creditreport.navigation.BravoTo

fun NavGraphBuilder.bravoToRoute(
    onBackTapped: () -> Unit,
) {
    // Registers the destination by the BravoTo route type. The ViewModel decodes that
    // same type from its SavedStateHandle, so the two must stay in step.
    composable<BravoTo> {
        BravoToRoute(onBackTapped = onBackTapped)
    }
}

@Composable
fun BravoToRoute(
    viewModel: BravoToViewModel = hiltViewModel(),
    onBackTapped: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    // remember keeps one SnackbarHostState across recompositions, so ErrorSnackBars and the
    // Scaffold's SnackbarHost use the same host.
    val snackBarHostState = remember { SnackbarHostState() }

    // Passes trackBackTapped to OnResume; onBackTapped goes only to the screen and makes no
    // analytics call.
    OnResume { viewModel.trackBackTapped() }

    ErrorSnackBars(
        error = errorState, snackBarHostState = snackBarHostState
    )

    BravoToScreen(uiState, snackBarHostState, onBackTapped)
}
