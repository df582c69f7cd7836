/*
 * Registers the settings home screen in a navigation graph and renders it. addSettingsRoute maps
 * the home route id to SettingsHomeRoute, which reads state from a Hilt-provided view model and
 * passes it, with both callbacks, to SettingsScreen.
 */
package app.config.registry

import androidx.compose.runtime.Composable
import settings.navigation.SettingsNavRoute
import app.ui.composables.OnResume
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun SettingsHomeRoute(
  onItemClicked: (SettingsDestination) -> Unit,
  onCloseClicked: () -> Unit,
  viewModel: SettingsHomeViewModel = hiltViewModel(),
) {
  // Collects the state flow in a lifecycle-aware way, recomposing on each new value.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  // trackClose runs from the OnResume callback, not from the close click; onCloseClicked goes
  // straight to SettingsScreen.
  OnResume { viewModel.trackClose() }

  // Arguments are positional, so their order must match SettingsScreen's parameter order.
  SettingsScreen(
    uiState,
    onItemClicked,
    onCloseClicked,
  )
}

/**
 * The callback order here is the reverse of SettingsHomeRoute's; named arguments below keep them
 * matched.
 */
fun NavGraphBuilder.addSettingsRoute(
  onCloseClicked: () -> Unit,
  onItemClicked: (SettingsDestination) -> Unit,
) {
  composable(
    route = SettingsNavRoute.SettingsHomeRoute.routeId,
  ) {
    SettingsHomeRoute(
      onItemClicked = onItemClicked,
      onCloseClicked = onCloseClicked,
    )
  }
}
