/*
 * Shows the QuaviNor screen from a Hilt view model, reports its errors in snackbars and registers
 * it as a navigation destination. The route collects the view model's UI state and current error
 * with lifecycle awareness. Each non-null error starts a long snackbar whose message is chosen by
 * error type. Tapping the action runs the error's callback, while dismissal clears the error
 * through the view model. Screen actions go to handleAction, and route actions go to the caller,
 * with privacy-policy openings tracked first.
 */
package app.melrilio

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.resources2.ResourceIds2
import app.ui.composables.OnResume
import settings.navigation.SettingsNavRoute

@Composable
private fun QuaviNorErrorSnackBars(
    error: QuaviNorError?,
    snackBarHostState: SnackbarHostState,
    onDismissed: () -> Unit,
) {
    val context = LocalContext.current
    if (error != null) {
        // Keyed on the error, so an unequal new error cancels any snackbar still showing and
        // starts another, while recomposing with the same error does not restart it.
        LaunchedEffect(error) {
            val message = when (error.errorType) {
                QuaviNorErrorType.NetworkError -> context.getString(ResourceIds2.networkErrorMessage)
                QuaviNorErrorType.ServiceError -> context.getString(ResourceIds2.serviceErrorMessage)
                QuaviNorErrorType.UnknownError -> context.getString(ResourceIds2.unknownErrorMessage)
            }
            val actionLabel = context.getString(ResourceIds2.errorActionLabel)
            // Suspends until the snackbar ends, then branches on how it ended.
            when (
                snackBarHostState.showSnackbar(
                    message = message,
                    actionLabel = actionLabel,
                    duration = SnackbarDuration.Long,
                )
            ) {
                SnackbarResult.ActionPerformed -> {
                    // This branch does not call onDismissed, and a null callback makes the tap do
                    // nothing more.
                    error.errorAction?.invoke()
                }
                SnackbarResult.Dismissed -> onDismissed()
            }
        }
    }
}

@Composable
fun QuaviNorRoute(
    onRouteAction: (QuaviNorUiAction) -> Unit,
    viewModel: QuaviNorViewModel = hiltViewModel(),
) {
    // One host is kept across recompositions and shared by the error snackbars and the screen.
    val snackBarHostState = remember { SnackbarHostState() }
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errors.collectAsStateWithLifecycle()

    QuaviNorErrorSnackBars(errorState, snackBarHostState, viewModel::clearError)

    OnResume { viewModel.trackScreenView() }

    QuaviNorScreen(
        uiState = viewState,
        snackBarHostState = snackBarHostState,
        onRouteAction = { action ->
            if (action is QuaviNorUiAction.OpenPrivacyPolicy) {
                // Tracking runs before forwarding; OnBackTapped passes straight through.
                viewModel.trackCloseTapped()
            }
            onRouteAction(action)
        },
        onAction = viewModel::handleAction,
    )
}

fun NavGraphBuilder.addQuaviNorRoute(onMessage: (QuaviNorUiAction) -> Unit) {
    composable<SettingsNavRoute.QuaviNorRoute> {
        QuaviNorRoute(
            onRouteAction = onMessage,
        )
    }
}
