package debugsettings

import app.platform.EnvironmentAppService

/**
 * Defaults to Sit with the dialog hidden; contents has no default.
 */
data class EnvironmentPickerState(
    val contents: List<EnvironmentAppService.Environment>,
    val selectedItem: EnvironmentAppService.Environment = EnvironmentAppService.Environment.Sit,
    val showDialog: Boolean = false,
)
