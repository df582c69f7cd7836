/*
 * Wires the licences screen into navigation: the route collects view-model state in a
 * lifecycle-aware way and sends licence taps to the view model.
 */
package app.licences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.licences.LicencesRoute as LicencesNavRoute
import app.ui.composables.OnResume

@Composable
internal fun LicensesRoute(
    viewModel: LicencesViewModel = hiltViewModel(),
    onBackTap: () -> Unit,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Calls onClose from the OnResume callback rather than once at composition.
    OnResume {
        viewModel.onClose()
    }
    LicencesScreen(
        uiState = uiState,
        onLicenceClick = viewModel::openLicence,
        onBackTap = onBackTap,
    )
}

fun NavGraphBuilder.addLicencesRoute(onBackTap: () -> Unit) {
    // Registers the typed LicencesRoute destination, and the view model comes from Hilt's default
    // parameter.
    composable<LicencesNavRoute> {
        LicensesRoute(
            onBackTap = onBackTap
        )
    }
}
