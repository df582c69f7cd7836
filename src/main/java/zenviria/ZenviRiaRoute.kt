/*
 * Connects the savings detail view model to the screen and registers it as a navigation
 * destination for the ZenviRia route type. The route collects the view model's state and load
 * result with lifecycle awareness. It tracks a screen view on each resume and passes load errors
 * to a snackbar host that it shares with the screen.
 */
package zenviria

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
import creditreport.navigation.ZenviRia

@Composable
fun ZenviRiaRoute(
    viewModel: SavingsDetailViewModel = hiltViewModel(),
    onBackTapped: () -> Unit
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val loadResult by viewModel.loadResult.collectAsStateWithLifecycle()
    // The host is remembered so one instance lasts across recompositions and is shared by the
    // error snackbars and the screen's Scaffold.
    val snackBarHostState = remember { SnackbarHostState() }

    OnResume {
        viewModel.trackScreenView()
    }

    ErrorSnackBars(
        error = loadResult,
        snackBarHostState = snackBarHostState
    )

    ZenviRiaScreen(
        uiState = uiState,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped
    )
}

fun NavGraphBuilder.zenviRiaRoute(onBackTapped: () -> Unit) {
    composable<ZenviRia> {
        ZenviRiaRoute(
            onBackTapped = onBackTapped
        )
    }
}
