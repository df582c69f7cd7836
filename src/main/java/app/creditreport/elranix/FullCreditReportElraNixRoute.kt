/*
 * Connects the view model to the credit report screen: it collects UI state and errors with
 * lifecycle awareness, forwards each non-null error to the caller as ErrorShown, and tracks screen
 * views through OnResume.
 */
package app.creditreport.elranix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume

@Composable
internal fun FullCreditReportElraNixRoute(
    viewModel: FullCreditReportElraNixViewModel = hiltViewModel(),
    onAction: (FullCreditReportElraNixAction) -> Unit,
) {

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val error by viewModel.errorState.collectAsStateWithLifecycle()
    // Keyed on the error, so the effect reruns only when the error value changes, and a null error
    // forwards nothing.
    LaunchedEffect(error) {
        error?.let { onAction(FullCreditReportElraNixAction.ErrorShown(it)) }
    }
    OnResume { viewModel.trackScreenView() }

    FullCreditReportElraNixScreen(
        uiState = uiState,
        onAction = onAction
    )
}
