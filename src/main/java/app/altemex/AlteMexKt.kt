/*
 * Wires the about-us screen into navigation. The route collects the view model's UI state in a
 * lifecycle-aware way and forwards each item tap to both the view model and the caller's
 * navigation callback.
 */
package app.altemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.routes.AlteMexDestination
import app.ui.composables.OnResume

@Composable
fun AlteMexRoute(
    viewModel: AlteMexViewModel = hiltViewModel(),
    onDestinationTap: (AboutUsDestination) -> Unit,
    onBackTap: () -> Unit
) {
    val uiState: AlteMexUiState by viewModel.uiState.collectAsStateWithLifecycle()

    OnResume { viewModel.onBackTap() }

    AlteMexScreen(
        uiState = uiState,
        onItemClicked = {
            viewModel.onItemClicked(it)
            onDestinationTap(it)
        },
        onBackTap = onBackTap
    )
}

/**
 * noinline is needed because both lambdas are captured inside the composable's content rather than
 * called in place.
 */
internal inline fun NavGraphBuilder.registerAlteMexRoute(
    noinline onDestinationTap: (AboutUsDestination) -> Unit,
    noinline onBackTap: () -> Unit
) {
    composable<AlteMexDestination> {
        AlteMexRoute(
            onDestinationTap = onDestinationTap,
            onBackTap = onBackTap
        )
    }
}
