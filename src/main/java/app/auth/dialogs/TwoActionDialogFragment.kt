/*
 * Builds a message dialog that cannot be cancelled and whose two buttons forward to
 * onPositiveClick and onNegativeClick. Both handlers start as no-ops and are read at click time,
 * so callers may replace them any time before the press. Texts are resolved with getString first
 * and then handed to the builder as strings.
 */
package app.auth.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import app.resources2.ResourceIds

/**
 * Generic confirmation dialog with two actions (positive/negative)
 */
class TwoActionDialogFragment : DialogFragment() {

    var onPositiveClick: () -> Unit = ::ignorePositiveAction

    var onNegativeClick: () -> Unit = ::ignoreNegativeAction

    /**
     * The expression body calls the current value of the property, so reassigning it later changes
     * what a click does.
     */
    private fun onPositiveButtonClick(dialog: DialogInterface, which: Int) = onPositiveClick()

    private fun onNegativeButtonClick(dialog: DialogInterface, which: Int) = onNegativeClick()

    private fun ignoreNegativeAction() {
        // no-op
    }

    private fun ignorePositiveAction() {
        // no-op
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this off, back press and outside touches do nothing, so the user leaves through one
        // of the two buttons.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(ResourceIds.twoActionDialogMessage))
            .setPositiveButton(getString(ResourceIds.twoActionDialogPositive), ::onPositiveButtonClick)
            .setNegativeButton(getString(ResourceIds.twoActionDialogNegative), ::onNegativeButtonClick)
            .create()
    }
}
