/*
 * Shows the debug environment picker by handing localized title and text, plus the state's
 * contents and current selection, to FutureCxPickerDialog.
 */
package debugsettings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.platform.EnvironmentSelector
import debugsettings.EnvironmentPickerState
import app.resources2.ResourceIds2
import app.ui.composables.FutureCxPickerDialog

@Composable
fun DebugSettingsEnvironmentPickerDialog(
    environmentPickerState: EnvironmentPickerState,
    onConfirmation: (EnvironmentSelector.Environment2) -> Unit,
    onDismiss: () -> Unit
) {
    // The arguments are positional, so their order must match FutureCxPickerDialog's parameter
    // order.
    FutureCxPickerDialog(
        onConfirmation,
        onDismiss,
        stringResource(ResourceIds2.environmentPickerTitle),
        stringResource(ResourceIds2.environmentPickerText),
        environmentPickerState.contents,
        environmentPickerState.selectedItem
    )
}
