package app.ui.composables

import app.theme2.Typography
import app.theme2.appElevations
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * FutureCxAlert Dialog.
 *
 * @param onConfirmation Event handler for when the user confirms the event.
 * @param onDismiss Event handler for when the user dismisses the dialog.
 * @param title The title text for the dialog. Optional.
 * @param body The primary text for the body of the dialog. Optional.
 * @param confirmationText The text for the confirmation button.
 * @param dismissText The text for the dismiss button. Optional; without it no dismiss button is shown.
 */
@Composable
fun FutureCxAlertDialog(
    onConfirmation: () -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
    body: String? = null,
    confirmationText: String,
    dismissText: String? = null
) {
    // Back presses and taps outside the dialog also call onDismiss, the same handler as the
    // dismiss button.
    AlertDialog(
        modifier = Modifier,
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                modifier = Modifier
                    .testTag("FutureCxAlertDialog_ConfirmButton")
                    .semantics(mergeDescendants = true) {
                        // Merged semantics let screen readers announce one button named by its
                        // label. The inner Text is cleared so the label isn't read twice.
                        role = Role.Button
                        contentDescription = confirmationText
                    },
                onClick = { onConfirmation() }
            ) {
                // The button itself carries the description, so the label's own semantics are cleared
                Text(
                    text = confirmationText,
                    modifier = Modifier.clearAndSetSemantics { },
                    style = Typography.body
                )
            }
        },
        dismissButton = dismissText?.let {
            {
                // With a null dismissText this slot is null, so AlertDialog shows no dismiss
                // button.
                TextButton(
                    modifier = Modifier
                        .testTag("FutureCxAlertDialog_DismissButton")
                        .semantics(mergeDescendants = true) {
                            role = Role.Button
                            // it is the non-null dismissText, used both as the spoken description
                            // and as the visible label.
                            contentDescription = it
                        },
                    onClick = { onDismiss() }
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.clearAndSetSemantics { },
                        style = Typography.body
                    )
                }
            }
        },
        title = title?.let { t ->
            {
                // A null title leaves the title slot empty rather than showing an empty Text.
                Text(
                    text = t,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        },
        text = body?.let { b -> { Text(text = b, style = Typography.body) } },
        tonalElevation = MaterialTheme.appElevations.dialog
    )
}

/**
 * The app's alert dialog ([FutureCxAlertDialog]) under the name some screens use.
 */
@Composable
fun showAlertDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
    text: String? = null,
    confirmText: String,
    dismissText: String? = null
) = FutureCxAlertDialog(
    onConfirmation = onConfirm,
    onDismiss = onDismiss,
    title = title,
    body = text,
    confirmationText = confirmText,
    dismissText = dismissText
)
