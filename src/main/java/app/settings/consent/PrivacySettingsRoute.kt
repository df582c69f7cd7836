/*
 * Connects the privacy settings screen to its view model by collecting the view model's state and
 * forwarding user actions to handleAction. The same route serves both the fragment host and a
 * typed navigation destination.
 */
package app.settings.consent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import settings.navigation.SettingsNavRoute.PrivacySettingsRoute as PrivacySettingsNavRoute

@Composable
public fun PrivacySettingsRoute(
    viewModel: PrivacySettingsViewModel = hiltViewModel(),
    showSave: Boolean = false,
    onBack: () -> Unit = {}
) {
    PrivacySettingsScreen(
        uiState = viewModel.getState().collectAsStateWithLifecycle().toViewState(),
        showSaveButton = showSave,
        onAction = { viewModel.handleAction(it) },
        onBack = onBack
    )
}

private fun State<PrivacySettingsState>.toViewState() = value

/**
 * Registers the privacy settings screen as a navigation destination.
 */
public fun NavGraphBuilder.addPrivacySettingsRoute(
    onBackTap: () -> Unit,
) {
    composable<PrivacySettingsNavRoute> {
        // This destination never shows the save button, because showSave keeps its false default.
        PrivacySettingsRoute(onBack = onBackTap)
    }
}
