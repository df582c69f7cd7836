package debugsettings

import app.platform.EnvironmentSelector

/**
 * Defaults to Sit with the dialog hidden; contents (label to environment) has no default.
 */
data class EnvironmentPickerState(
    val contents: List<Pair<String, EnvironmentSelector.Environment2>>,
    val selectedItem: EnvironmentSelector.Environment2 = EnvironmentSelector.Environment2.Sit,
    val showDialog: Boolean = false,
)
