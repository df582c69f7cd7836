package app.flags

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resources2.ResourceIds2

/**
 * Uses an [AlertDialog] to show a single Dismiss button.
 */
class DismissableDialog : DialogFragment() {

    /** The callback that runs when the button is pressed or the dialog is cancelled. */
    var onDismiss: () -> Unit = { /*Empty*/ }

    /**
     * dismiss() from the button does not go through onCancel, so one press runs onDismiss once.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds2.dismissableDialogTitle)
            .setMessage(ResourceIds2.dismissableDialogMessage)
            .setPositiveButton(ResourceIds2.dismissableDialogButton) { dialog, _ ->
                dialog.dismiss()
                onDismiss()
            }
            .create()
    }

    /**
     * A back press or an outside tap cancels instead. Calling onDismiss here makes every way out
     * run the same callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss()
    }
}
