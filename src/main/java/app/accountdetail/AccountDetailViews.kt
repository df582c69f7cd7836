package app.accountdetail

import android.view.View
import android.widget.TextView
import app.resources2.R
import com.google.android.material.snackbar.Snackbar

/** Aligns the text of a header column; see [TextAlignmentHelper]. */
internal fun TextView.alignTextStart() = TextAlignmentHelper.alignTextStart(this)

internal fun TextView.alignTextCenter() = TextAlignmentHelper.alignTextCenter(this)

internal fun TextView.alignTextEnd() = TextAlignmentHelper.alignTextEnd(this)

/** The payment history request failed: a snackbar on this view whose action retries it. */
internal fun View.showRetryableError(retry: () -> Unit) = app.error.showRetryableError(this, retry)

/** The payment history service could not answer: a snackbar on this view whose action retries. */
internal fun View.showServiceUnavailableError(retry: () -> Unit) {
    Snackbar.make(this, R.string.service_unavailable_message_a16, Snackbar.LENGTH_LONG)
        .setTextColor(context.getColor(R.color.snackbar_text))
        .setAction(R.string.retry_action_label) { retry() }
        .show()
}
