package dispute

import android.view.View

/** Shows the retryable error snackbar on [view]; [retry] runs when its action is tapped. */
internal fun showRetryableError(view: View, retry: () -> Unit) = app.error.showRetryableError(view, retry)

/** Shows the retryable offline snackbar on [view]; [retry] runs when its action is tapped. */
internal fun showRetryableOffline(view: View, retry: () -> Unit) = app.error.showRetryableOffline(view, retry)
