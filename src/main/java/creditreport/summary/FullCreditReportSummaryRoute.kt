/*
 * Connects the summary screen to its view model. It collects the summary and error flows with
 * lifecycle awareness and passes each new non-null error to the caller as a snack bar action. It
 * also calls trackSummaryAction on every resume and checks account-detail taps before forwarding
 * them.
 */
package creditreport.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume

@Composable
fun FullCreditReportSummaryRoute(
    viewModel: SummaryViewModel = hiltViewModel(),
    onAction: (SummaryAction) -> Unit
) {
    val summary by viewModel.summary.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()

    // Keyed on error, so the effect reruns only when the error value changes.
    LaunchedEffect(error) {
        error?.let { onAction(SummaryAction.OnSnackBarError(errorState = it)) }
    }

    OnResume { viewModel.trackSummaryAction() }

    FullCreditReportSummaryScreen(
        uiState = summary,
    ) { action ->
        when (action) {
            is SummaryAction.ViewAccountDetails -> {
                // Only navigate when the account reference is usable
                if (action.accountId > 0 && action.groupId.isNotBlank()) {
                    onAction(action)
                } else {
                    // A bad reference becomes an error state, which the effect above then forwards
                    // as a snack bar action.
                    viewModel.showDatabaseError()
                }
            }

            else -> onAction(action)
        }
    }
}
