package app.config.registry

import androidx.compose.runtime.Composable
import settings.navigation.SettingsNavRoute
import app.ui.composables.OnResume
import g6.k1_2
import i6.composable
import o1.getValue
import w5.hiltViewModel
import z5.collectAsStateWithLifecycle

@Composable
fun SettingsHomeRoute(
  onItemClicked: (SettingsDestination) -> Unit,
  onCloseClicked: () -> Unit,
  viewModel: SettingsHomeViewModel = hiltViewModel(),
) {
  // Collection is lifecycle-aware, so updates pause while the screen is stopped.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  // trackClose runs on every resume, not only on the first one.
  OnResume { viewModel.trackClose() }

  SettingsScreen(
    uiState,
    onItemClicked,
    onCloseClicked,
  )
}

/**
 * Registers the home screen under its route id and passes both callbacks through unchanged.
 */
fun k1_2.settingsRoute(
  onCloseClicked: () -> Unit,
  onItemClicked: (SettingsDestination) -> Unit,
) {
  composable(
    route = SettingsNavRoute.SettingsHome.routeId,
  ) {
    SettingsHomeRoute(
      onItemClicked = onItemClicked,
      onCloseClicked = onCloseClicked,
    )
  }
}
