package debugsettings

import app.platform.EnvironmentSelector

/**
 * Defaults to Sit with the dialog hidden; contents (label to environment) has no default.
 */
data class EnvironmentPickerState(
    val contents: List<Pair<String, EnvironmentSelector.Env>>,
    val selectedItem: EnvironmentSelector.Env = EnvironmentSelector.Env.Sit,
    val showDialog: Boolean = false,
)
