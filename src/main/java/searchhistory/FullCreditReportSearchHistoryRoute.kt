package searchhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume

/**
 * Render search history
 *
 * @param viewModel to hold state and interact with data layer
 * @param onAction Following UDF
 * Responds to actions caused by user interaction
 */
@Composable
fun FullCreditReportSearchHistoryRoute(
    viewModel: SearchHistoryViewModel = hiltViewModel(),
    onAction: (ActionResult) -> Unit
) {
    val tabs by viewModel.uiState.collectAsStateWithLifecycle()
    val alert by viewModel.dialogState.collectAsStateWithLifecycle()
    // Keyed on alert, so each new non-null alert sends ActionFailed once; a null alert sends
    // nothing.
    LaunchedEffect(alert) {
        alert?.let {
            onAction(ActionResult.ActionFailed(it))
        }
    }
    // Tracking runs on every resume, not only on first composition.
    OnResume { viewModel.trackSearchHistoryClick() }
    SearchHistoryScreen(
        uiState = tabs,
        onAction = onAction
    )
}
