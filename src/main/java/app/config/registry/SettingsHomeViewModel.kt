/*
 * Builds a fixed list of settings entries once, when the class is constructed, and exposes it as a
 * read-only state flow. The only other behaviour is trackClose, which sends a route to the
 * analytics service.
 */
package app.config.registry

import androidx.lifecycle.ViewModel
import analytics.HomeRoutes
import analytics.ScreenActions
import app.ui.composables.ListPosition
import app.resources.ResourceIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingsHomeViewModel(private val analyticsService: ScreenActions) : ViewModel() {
    /**
     * This writable flow is private, so every state change has to go through this class, and
     * callers only ever read uiState.
     */
    private val mutableUiState = MutableStateFlow(SettingsHomeUiState())
    val uiState: StateFlow<SettingsHomeUiState> = mutableUiState.asStateFlow()

    init {
        // This runs inside the constructor, so collectors never see the empty default state.
        populateItems()
    }

    private fun populateItems() {
        // The list order is the display order. Only the first and last entries pass a
        // ListPosition, so the screen can style the ends of the list. The middle entries rely on
        // the SettingsHomeItem default.
        val items = listOf(
            SettingsHomeItem(
                text = ResourceIds.sign_in_and_management_title,
                destination = SettingsDestination.SignInDetails,
                ListPosition.IsFirst
            ),
            SettingsHomeItem(
                text = ResourceIds.contact_preferences_title,
                destination = SettingsDestination.QuaviNor
            ),
            SettingsHomeItem(
                text = ResourceIds.privacy_settings_title,
                destination = SettingsDestination.PrivacySettings
            ),
            SettingsHomeItem(
                text = ResourceIds.help_title,
                destination = SettingsDestination.Help
            ),
            SettingsHomeItem(
                text = ResourceIds.about_title,
                destination = SettingsDestination.About,
                ListPosition.IsLast
            )
        )

        // update takes the current state and replaces it with the withItems result in one atomic
        // step.
        mutableUiState.update {
            it.withItems(items.toList())
        }
    }

    /**
     * Reports HomeRoutes.settings through onUrl. It does not touch the UI state.
     */
    fun trackClose() {
        analyticsService.onUrl(HomeRoutes.settings)
    }
}
