package app.flags

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resources2.ResourceIds2

/**
 * Uses an [AlertDialog] to show a positive and a negative button.
 */
class DualButtonDialog : DialogFragment() {

    /** The callback that runs when the negative action is triggered or the dialog is cancelled. */
    var onNegative: () -> Unit = { /*Empty*/ }

    /** The callback that runs when the positive action is triggered. */
    var onPositive: () -> Unit = { /*Empty*/ }

    /**
     * Each button dismisses before calling its callback. That dismiss does not trigger onCancel,
     * so one press runs exactly one callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds2.dualButtonDialogTitle)
            .setMessage(ResourceIds2.dualButtonDialogMessage)
            .setPositiveButton(ResourceIds2.dualButtonDialogPositiveButton) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
            .setNegativeButton(ResourceIds2.dualButtonDialogNegativeButton) { dialog, _ ->
                dialog.dismiss()
                onNegative()
            }
            .create()
    }

    /**
     * A back press or an outside tap counts as the negative choice, so onNegative runs on every
     * close except the positive button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onNegative()
    }
}
