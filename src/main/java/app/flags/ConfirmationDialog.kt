/*
 * Shows an alert that cannot be cancelled and has one button; pressing it dismisses the dialog and
 * then runs onConfirm.
 */
package app.flags

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resources2.ResourceIds2

class ConfirmationDialog : DialogFragment() {

    /**
     * Defaults to a no-op, so the caller must assign it before the button is pressed for anything
     * to happen.
     */
    var onConfirm: () -> Unit = { /*Empty*/ }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds2.confirmationDialogTitle)
            .setMessage(ResourceIds2.confirmationDialogMessage)
            .setPositiveButton(ResourceIds2.confirmationDialogButton) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setCancelable(false)
            .create()
    }
}
