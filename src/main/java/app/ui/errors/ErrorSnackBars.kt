/*
 * Shows an ErrorState as a long snackbar and sends the user's response back to the state's
 * callbacks. A null error draws nothing. Otherwise an effect picks a message by error type and
 * shows it, with an action button only when onErrorAction is set. It then calls onErrorAction for
 * a tapped action or onDismissAction otherwise, and finally calls onFinished.
 */
package app.ui.errors

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import app.error2.AppError
import app.error2.ErrorState
import app.resources2.ResourceIds

import com.dalmefen.phoenix.pelmetro.common.ArticleDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.usecases.GetPersonalFullCreditReportUseCaseException

@Composable
fun ErrorSnackBars(error: ErrorState?, snackBarHostState: SnackbarHostState, onFinished: (() -> Unit)? = null) {
    if (error != null) {
        val context = LocalContext.current
        // Keyed on the error, so recomposing with an equal error does not show it again. A
        // different error cancels the pending snackbar, and the callbacks after it are skipped.
        LaunchedEffect(error) {
            // Only Network and Service get their own text; for example, AppError.Network yields
            // errorNetworkMessage, and every other branch, else included, yields the generic
            // message.
            val errorMessage = when (error.error) {
                is GetPersonalFullCreditReportUseCaseException -> context.getString(ResourceIds.errorGenericMessage)
                is ArticleDatabaseException -> context.getString(ResourceIds.errorGenericMessage)
                is AppError.Network -> context.getString(ResourceIds.errorNetworkMessage)
                is AppError.Service -> context.getString(ResourceIds.errorServiceMessage)
                is AppError.Unknown -> context.getString(ResourceIds.errorGenericMessage)
                else -> context.getString(ResourceIds.errorGenericMessage)
            }
            // Suspends until the snackbar is dismissed or its action is tapped, so the callbacks
            // below run only after the user or the timeout ends it.
            val result = snackBarHostState.showSnackbar(
                errorMessage,
                actionLabel = error.onErrorAction?.let { context.getString(ResourceIds.errorActionLabel) },
                duration = SnackbarDuration.Long
            )
            when (result) {
                // The label is shown only when onErrorAction is non-null, so ActionPerformed
                // implies the action exists.
                SnackbarResult.ActionPerformed -> error.onErrorAction?.invoke(error.error)
                // Covers both the timeout and a manual dismissal.
                SnackbarResult.Dismissed -> error.onDismissAction(error.error)
            }
            // Runs after whichever callback fired, once per shown snackbar.
            onFinished?.invoke()
        }
    }
}
