/*
 * Shows long-lasting snackbars for common failure cases, each with its own message. The retryable
 * variants add a retry action that runs the caller's callback. The dismissable variant has no
 * action. The object repeats the same four calls.
 */
package app.error

import android.view.View
import app.resources2.R
import com.google.android.material.snackbar.Snackbar

/**
 * A null retryCallback means no action button; the text color is always set from the app's
 * snackbar color.
 */
private fun showSnackbar(
    view: View,
    message: Int,
    retryCallback: (() -> Unit)? = null
) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setTextColor(view.context.getColor(R.color.snackbar_text))
        .apply {
            if (retryCallback != null)
                setAction(R.string.retry_action_label) { retryCallback() }
        }
        .show()
}

fun showRetryableError(view: View, retryCallback: () -> Unit) {
    showSnackbar(view, R.string.retryable_error_message, retryCallback)
}

fun showRetryableTimeout(view: View, retryCallback: () -> Unit) {
    showSnackbar(view, R.string.retryable_timeout_message, retryCallback)
}

/**
 * Passes no callback, so this snackbar has no retry action and only times out.
 */
fun showDismissableError(view: View) {
    showSnackbar(view, R.string.dismissable_error_message)
}

fun showRetryableOffline(view: View, retryCallback: () -> Unit) {
    showSnackbar(view, R.string.offline_message, retryCallback)
}

/**
 * The same snackbars, for callers that reach them through the file's name.
 */
object ErrorSnackbars {
    fun showRetryableError(view: View, retryCallback: () -> Unit) =
        app.error.showRetryableError(view, retryCallback)

    fun showRetryableTimeout(view: View, retryCallback: () -> Unit) =
        app.error.showRetryableTimeout(view, retryCallback)

    fun showDismissableError(view: View) = app.error.showDismissableError(view)

    fun showRetryableOffline(view: View, retryCallback: () -> Unit) =
        app.error.showRetryableOffline(view, retryCallback)
}
