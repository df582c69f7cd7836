/*
 * Holds the two consent toggles in a StateFlow and seeds them from the web view service when the
 * view model is created. Toggle events change only this local state. The save events then push the
 * values out: cookie consent goes to the web view service and analytics consent to customer
 * support, so a toggle has no outside effect until a save arrives.
 */
package app.settings.consent

import analytics.SettingsRoutes
import androidx.lifecycle.ViewModel
import app.webview.ActiveState
import app.webview.IdleState
import app.webview.ToolbarBase
import com.dalmefen.phoenix.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

public class PrivacySettingsViewModel(private val serviceLocator: AppComponent) : ViewModel() {

    /**
     * Starts with both toggles off until syncState in init replaces the values.
     */
    private val state = MutableStateFlow(PrivacySettingsState(false, false))
    public fun getState(): StateFlow<PrivacySettingsState> = state

    init {
        syncState()
    }

    public fun handleAction(action: SettingsEvent) {
        println("PrivacySettingsViewModel: handleAction: $action")


        when (action) {
            is SettingsEvent.ToggleAnalytics -> {
                state.update { it.copy(analytics = action.isChecked) }
            }

            is SettingsEvent.TogglePerformance -> {
                state.update { it.copy(performance = action.isChecked) }
            }

            is SettingsEvent.SaveCookiesConsent -> {
                val webView = serviceLocator.webViewService
                // Analytics goes to the current state and performance to the pending state, the
                // same two slots that syncState reads back.
                webView.setCurrentState(mapToggle(state.value.analytics))
                webView.setPendingState(mapToggle(state.value.performance))
            }

            is SettingsEvent.SaveAnalyticsConsent -> {
                serviceLocator.customerSupport.setFlag(state.value.analytics)
            }

            is SettingsEvent.TrackScreen -> {
                serviceLocator.customerSupport.onUrl(
                    SettingsRoutes.privacySettings,
                )
            }
        }
    }

    /**
     * For example, true maps to ActiveState.instance and false to IdleState.instance.
     */
    private fun mapToggle(enabled: Boolean): ToolbarBase =
        if (enabled) ActiveState.instance else IdleState.instance

    public fun syncState() {
        val webView = serviceLocator.webViewService
        state.update {
            PrivacySettingsState(
                analytics = webView.getCurrentState() == ActiveState.instance,
                performance = webView.getPendingState() == ActiveState.instance
            )
        }
    }
}
