/*
 * Shows a delete confirmation alert whose title, message and button texts come from resource ids,
 * with back press and outside touches turned off so the user leaves through a button. The positive
 * button runs whatever onPositiveClick holds at click time, so a caller can assign it after
 * creating the fragment; the negative button only lets the dialog close.
 */
package app.auth.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import app.resources2.ResourceIds

/**
 * Non-cancelable confirmation dialog with a replaceable positive action
 */
class ConfirmDeleteDialogFragment : DialogFragment() {

    var onPositiveClick: () -> Unit = ::emptyAction

    /**
     * Reads the property when the button is pressed, not when the dialog is built, so a handler
     * set after showing still runs.
     */
    private fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        onPositiveClick()
    }

    private fun emptyAction() {
    }

    // no action if user clicks the negative button
    private fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is returned, so the back key and touches outside cannot close it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds.confirmDeleteDialogTitle)
            .setMessage(ResourceIds.confirmDeleteDialogMessage)
            .setPositiveButton(ResourceIds.confirmDeleteDialogPositive, ::onPositiveButtonClick)
            .setNegativeButton(ResourceIds.confirmDeleteDialogNegative, ::onNegativeButtonClick)
            .create()
    }
}
