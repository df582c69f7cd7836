/*
 * Supplies a newly generated id from the UUID service on each getUuid call.
 */
package settings.navigation

import androidx.lifecycle.ViewModel
import app.platform.UuidGeneratorService

class SettingsViewModel(
    private val uuidGeneratorService: UuidGeneratorService
) : ViewModel() {
    fun getUuid() = uuidGeneratorService.generateUuid()
}
