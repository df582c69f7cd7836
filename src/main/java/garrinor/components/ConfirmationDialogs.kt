package garrinor.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.composables.FutureCxAlertDialog as AlertDialog
import app.resources2.ResourceIds2

/**
 * Shows a confirmation dialog before deleting a policy.
 *
 * @param onConfirm Called when the user confirms the deletion.
 * @param onDismiss Called when the user dismisses the dialog.
 */
@Composable
fun showDeletePolicyDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Arguments are passed by position, so their order must follow AlertDialog's parameter order.
    AlertDialog(
        onConfirm,
        onDismiss,
        stringResource(ResourceIds2.delete_policy_dialog_title),
        stringResource(ResourceIds2.delete_policy_dialog_message),
        stringResource(ResourceIds2.delete_policy_dialog_confirm),
        stringResource(ResourceIds2.delete_policy_dialog_cancel)
    )
}

/**
 * Shows a confirmation dialog before deleting a quote.
 *
 * @param onConfirm Called when the user confirms the deletion.
 * @param onDismiss Called when the user dismisses the dialog.
 */
@Composable
fun showDeleteQuoteDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // This matches the policy dialog, and only the quote string resources differ.
    AlertDialog(
        onConfirm,
        onDismiss,
        stringResource(ResourceIds2.delete_quote_dialog_title),
        stringResource(ResourceIds2.delete_quote_dialog_message),
        stringResource(ResourceIds2.delete_quote_dialog_confirm),
        stringResource(ResourceIds2.delete_quote_dialog_cancel)
    )
}
