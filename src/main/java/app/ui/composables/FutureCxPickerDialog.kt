/*
 * Shows a modal radio-button picker over a list of label and value pairs and reports the chosen
 * value. The pending choice lives in local state seeded from selectedItem, and row taps change
 * only that state. The callbacks run only when the user confirms, dismisses or cancels. The dialog
 * stays shown while it is composed, so the caller removes it from composition in response to
 * onConfirmation and onDismiss.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.Typography

/**
 * A dialog that lists [items] (label to value) as radio buttons, each shown by its label, starting
 * at the value [selectedItem]. Confirming passes the chosen item to [onConfirmation]; dismissing or cancelling
 * calls [onDismiss].
 */
@Composable
fun <T> FutureCxPickerDialog(
    onConfirmation: (T) -> Unit,
    onDismiss: () -> Unit,
    title: String,
    text: String,
    items: List<Pair<String, T>>,
    selectedItem: T,
    confirmationText: String = stringResource(android.R.string.ok),
    dismissText: String = stringResource(android.R.string.cancel),
) {
    // Keyed on selectedItem, so the pending choice survives recomposition but resets when the
    // caller passes a new value. With items Daily to 1 and Weekly to 7 and selectedItem 7, tapping
    // Daily sets chosen to 1 until selectedItem changes.
    var chosen by remember(selectedItem) { mutableStateOf(selectedItem) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = {
            Column(Modifier.selectableGroup()) {
                Text(text = text, style = Typography.body)
                // Selection compares values with equals. If selectedItem matches no value, no row
                // starts selected but confirming still passes selectedItem, and duplicate values
                // mark several rows selected at once.
                items.forEach { (label, item) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = item == chosen,
                                onClick = { chosen = item },
                                role = Role.RadioButton
                            )
                            .padding(vertical = 8.dp)
                            .testTag("FutureCxPickerDialog_Item_$label"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null because the whole row is selectable; a second handler
                        // here would make the button a separate click target.
                        RadioButton(selected = item == chosen, onClick = null)
                        Text(text = label, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                modifier = Modifier.testTag("FutureCxPickerDialog_ConfirmButton"),
                onClick = { onConfirmation(chosen) }
            ) { Text(confirmationText) }
        },
        dismissButton = {
            TextButton(
                modifier = Modifier.testTag("FutureCxPickerDialog_DismissButton"),
                onClick = onDismiss
            ) { Text(dismissText) }
        }
    )
}
