/*
 * Registers the debug settings destination on a navigation graph and draws it from a Hilt view
 * model. Screen state feeds the screen, picker state controls the environment dialog and its
 * setEnvironment and hideDialog callbacks, and one-shot events from the view model become short
 * toasts.
 */
package debugsettings

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import debugsettings2.DebugSettingsEnvironmentPickerDialog
import kotlinx.coroutines.flow.collectLatest
import settings.navigation.SettingsNavRoute

internal fun NavGraphBuilder.registerDebugSettingsRoute(
    onBackTap: () -> Unit,
) {
    composable<SettingsNavRoute.DebugRoute> {
        DebugSettingsRoute(
            onBackTap = onBackTap
        )
    }
}

@Composable
internal fun DebugSettingsRoute(
    viewModel: DebugSettingsViewModel = hiltViewModel(),
    onBackTap: () -> Unit = {},
) {
    val context = LocalContext.current
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The dialog is drawn on top of the screen only while showDialog is true.
    if (uiState.value.showDialog) {
        DebugSettingsEnvironmentPickerDialog(uiState.value, viewModel::setEnvironment, viewModel::hideDialog)
    }

    // Keyed on the event flow, so collection survives recomposition and restarts only when that
    // flow instance changes.
    LaunchedEffect(viewModel.eventFlow) {
        viewModel.eventFlow.collectLatest { event ->
            when (event) {
                is Event.ShowMessage -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    DebugSettingsScreen(
        uiState = screenState.value,
        onBackTap = onBackTap
    )
}
