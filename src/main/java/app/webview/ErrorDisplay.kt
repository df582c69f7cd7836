/*
 * Connects a fragment's view to the two flows of DownloadViewModel. Each flow is collected only
 * while the view is at least STARTED. A successful download state either opens a confirmation
 * dialog or is reset at once. Pending and failure events show snackbars. Each collector passes any
 * exception thrown while showing UI to parentErrorDisplay instead of letting it cancel collection.
 */
package app.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.resources2.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

fun observeErrors(
    viewModel: DownloadViewModel,
    fragment: Fragment,
    parentErrorDisplay: (Exception) -> (Unit),
) {
    // Collection runs only while the view is at least STARTED. uiState replays its current value
    // after every restart; a value already handled is skipped when it is replayed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        viewModel.uiState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .collect {
                try {
                    if (it is DownloadStatus.DownloadSuccess) {

                        // With an alert, the reset waits for the user's confirmation. Because the
                        // state returns to Cancelled, a later success can pass
                        // distinctUntilChanged even if it equals the earlier one.
                        if (it.requiresAlert) {
                            showAlertDialog(fragment.requireActivity()) {
                                viewModel.resetState()
                            }
                        } else {
                            viewModel.resetState()
                        }
                    }
                } catch (ex: Exception) {
                    // For example, requireActivity throws IllegalStateException if the fragment is
                    // no longer attached to an activity.
                    ex.printStackTrace()
                    parentErrorDisplay(ex)
                }
            }
    }

    fragment.viewLifecycleOwner.lifecycleScope.launch {
        // While the view is below STARTED the upstream is cancelled, so events emitted during that
        // time are not seen later.
        viewModel.events
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                try {
                    if (it is DownloadResult.DownloadPending) {
                        showSnackbarBottom(fragment.requireActivity())
                    } else if (it is DownloadResult.DownloadFailure) {
                        showSnackbarTop(fragment.requireActivity())
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    parentErrorDisplay(ex)
                }
            }
    }
}

/**
 * Because the dialog is not cancelable, back or outside taps cannot close it; only the positive
 * button closes it and runs onConfirm.
 */
private fun showAlertDialog(activity: Activity, onConfirm: () -> Unit) {
    // Setting Alert Dialog Title
    AlertDialog.Builder(activity)
        .setTitle(R.string.downloadAlertTitle)
        .setMessage(R.string.downloadAlertMessage)
        .setCancelable(false)
        .setPositiveButton(R.string.downloadAlertConfirm) { di, _ -> onDialogConfirm(onConfirm, di) }
        .create()
        .show()
}

/**
 * The dialog is dismissed before the callback runs, so the callback executes with the dialog
 * already closed.
 */
private fun onDialogConfirm(onConfirm: () -> Unit, di: DialogInterface) {
    di.dismiss()
    onConfirm()
}

/**
 * requireViewById throws if the activity has no content view; that exception goes to the caller's
 * catch block.
 */
private fun showSnackbarTop(activity: Activity) {
    Snackbar.make(
        activity.requireViewById<android.view.View>(android.R.id.content),
        R.string.downloadFailedMessage,
        Snackbar.LENGTH_LONG,
    )
        .show()
}

private fun showSnackbarBottom(activity: Activity) {
    Snackbar.make(
        activity.requireViewById<android.view.View>(android.R.id.content),
        R.string.downloadPendingMessage,
        Snackbar.LENGTH_LONG,
    )
        .show()
}
