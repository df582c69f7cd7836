/*
 * Registers the savings home screen in a navigation graph and connects it to its view model. UI
 * state is collected in a lifecycle-aware way, starting from Loading. One-off navigation events
 * are turned into SavingsDestination values and passed to the caller's callback. Retry and close
 * tracking are forwarded to the view model.
 */
package savings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.savings.navigation.SavingsNavRoutes
import app.ui.composables.AnalyticsScreen
import kotlinx.coroutines.flow.collectLatest

fun NavGraphBuilder.savingsHomeRoute(
    onDestination: (SavingsDestination) -> Unit
) {
    composable(route = SavingsNavRoutes.HomeRoute.routeId) {
        SavingsHomeRoute(
            onDestination = onDestination
        )
    }
}

@Composable
fun SavingsHomeRoute(
    onDestination: (SavingsDestination) -> Unit,
    viewModel: SavingsHomeViewModel = hiltViewModel(),
) {
    // Loading is shown until the flow first emits. Collection pauses while the lifecycle is below
    // the started state.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle(initialValue = SavingsHomeUiState.Loading)
    AnalyticsScreen { viewModel.trackClose() }
    // Keyed on the events flow, so collection survives recomposition and restarts only if a
    // different flow object is supplied.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collectLatest { event ->
            when (event) {
                is SavingsNavEvent.NavigateToWebView -> {
                    onDestination(
                        SavingsDestination.SavingsWebView(
                            url = event.url,
                            fullScreen = event.fullScreen
                        )
                    )
                }
            }
        }
    }
    SavingsHomeScreen(
        uiState = uiState,
        onRetry = { viewModel.retry() }
    )
}
