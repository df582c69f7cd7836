/*
 * Registers a navigation destination for the JudgementDetails type and draws it from a
 * Hilt-supplied view model. UI state and dialog flows are collected with lifecycle awareness, a
 * screen view is tracked on each resume, and one snack bar host is shared by the error snack bars
 * and the screen.
 */
package app.text.ops

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.JudgementDetails

@Composable
internal fun JudgementDetailsRoute(
    viewModel: JudgmentDetailsViewModel = hiltViewModel(),
    onBackTapped: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val dialogState by viewModel.dialog.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions, so ErrorSnackBars and the screen show their
    // snack bars in the same place.
    val snackBarHostState = remember { SnackbarHostState() }
    OnResume {
        viewModel.trackScreen()
    }

    ErrorSnackBars(
        dialogState,
        snackBarHostState
    )

    JudgementDetailsScreen(
        judgment = uiState.judgment,
        onBackTapped = onBackTapped,
        snackBarHostState = snackBarHostState
    )
}

internal fun NavGraphBuilder.addJudgementDetailsRoute(
    onBackTapped: () -> Unit
) {
    composable<JudgementDetails> {
        JudgementDetailsRoute(
            onBackTapped = onBackTapped
        )
    }
}
