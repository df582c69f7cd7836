/*
 * Shows a title, a message and a single button, all from resource ids. The button handler is
 * empty, so pressing it only closes the dialog through the builder's default dismissal.
 */
package app.signin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import app.resources2.ResourceIds

/**
 * Confirmation dialog with a single button
 */
class ConfirmDialogFragment : DialogFragment() {

    /**
     * isCancelable keeps its default here, so unlike the delete dialog, back press and outside
     * touches also close this one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds.confirmDialogTitle)
            .setMessage(ResourceIds.confirmDialogMessage)
            .setPositiveButton(ResourceIds.confirmDialogButton, ::onConfirmClick)
            .create()
    }

    // the button only dismisses the dialog
    private fun onConfirmClick(dialog: DialogInterface, which: Int) {
    }
}
