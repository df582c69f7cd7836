/*
 * Connects the personal records screen to its view model. It collects the screen state and the
 * error state with lifecycle awareness, reports errors and resume events, and sends user actions
 * either to the view model or to the caller.
 */
package app.creditreport.personal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume

@Composable
fun FullCreditReportPersonalRecordsRoute(
    viewModel: PersonalCreditReportViewModel = hiltViewModel(),
    onAction: (ReportAction) -> Unit,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val effect by viewModel.errorState.collectAsStateWithLifecycle()

    // The effect runs again only when the error value changes.
    LaunchedEffect(effect) { effect?.let { onAction(ReportAction.ShowError(it)) } }

    OnResume { viewModel.trackEvent() }

    FullCreditReportPersonalRecordsScreen(uiState) { action ->
        // URLs are opened by the view model; every other action is passed up
        when (action) {
            is ReportAction.OpenUrl -> viewModel.openUrl(action.url)

            else -> onAction(action)
        }
    }
}
