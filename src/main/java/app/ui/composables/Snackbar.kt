package app.ui.composables

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.ui2.TextIds

/**
 * Shows an informational snackbar for a network error
 *
 * @param key Triggers the snackbar whenever it changes
 * @param snackBarHostState Reference to a SnackbarHostState
 * @param onAction Receives whether the user dismissed or acted on the snackbar.
 */
@Composable
fun NetworkErrorSnackbar(
    key: Any,
    snackBarHostState: SnackbarHostState,
    onAction: (SnackbarResult) -> Unit
) {
    return Snackbar(
        key = key,
        title = TextIds.networkErrorTitle,
        body = TextIds.errorBody,
        snackBarHostState = snackBarHostState,
        onAction = onAction
    )
}

/**
 * Shows an informational snackbar for a service error
 *
 * @param key Triggers the snackbar whenever it changes
 * @param snackBarHostState Reference to a SnackbarHostState
 * @param onAction Receives whether the user dismissed or acted on the snackbar.
 */
@Composable
fun ServiceErrorSnackbar(
    key: Any,
    snackBarHostState: SnackbarHostState,
    onAction: (SnackbarResult) -> Unit
) {
    return Snackbar(
        key = key,
        title = TextIds.serviceErrorTitle,
        body = TextIds.errorBody,
        snackBarHostState = snackBarHostState,
        onAction = onAction
    )
}

/**
 * Shows an informational snackbar whenever [key] changes.
 *
 * Used for the network and service error snackbars.
 *
 * @param key Triggers the snackbar whenever it changes.
 * @param title String resource shown as the snackbar message
 * @param body String resource shown as the snackbar action label
 * @param snackBarHostState Reference to a SnackbarHostState
 * @param onAction Receives whether the user dismissed or acted on the snackbar.
 */
@Composable
fun Snackbar(
    key: Any,
    title: Int,
    body: Int,
    snackBarHostState: SnackbarHostState,
    onAction: (SnackbarResult) -> Unit
) {
    // stringResource is composable, so both strings are resolved here and not inside the
    // LaunchedEffect coroutine.
    val titleText = stringResource(title)
    val bodyText = stringResource(body)
    // Recomposing with an equal key does not show the snackbar again. A new key cancels any
    // pending showSnackbar and starts a fresh one.
    LaunchedEffect(key) {
        // This suspends until the snackbar times out, is dismissed or its action is pressed.
        val result = snackBarHostState.showSnackbar(
            message = titleText,
            actionLabel = bodyText,
            duration = SnackbarDuration.Short
        )
        // This is skipped if the effect is cancelled first, by a key change or by leaving
        // composition.
        onAction(result)
    }
}

/** [NetworkErrorSnackbar], under the name some screens use. */
@Composable
fun networkErrorSnackbar(
    key: Any,
    snackBarHostState: SnackbarHostState,
    onAction: (SnackbarResult) -> Unit
) = NetworkErrorSnackbar(key, snackBarHostState, onAction)

/** [ServiceErrorSnackbar], under the name some screens use. */
@Composable
fun serviceErrorSnackbar(
    key: Any,
    snackBarHostState: SnackbarHostState,
    onAction: (SnackbarResult) -> Unit
) = ServiceErrorSnackbar(key, snackBarHostState, onAction)
