/*
 * Holds the on/off state of two contact-preference switches, marketing email and push, plus an
 * optional error, and exposes both as StateFlows. Collecting uiState starts loadQuaviNor, whose
 * results either overwrite both switches or record an error whose retry reloads. handleAction logs
 * an analytics event, sets the chosen switch to the requested value, and launches an update whose
 * result confirms that value or records an error whose retry replays the same action. Every public
 * entry point that loads or changes preferences clears the current error first, so only the latest
 * failure is kept.
 */
package app.melrilio

import analytics.CommsPreferencesSwitch
import analytics.MarketingScreen
import analytics.PrivacyPolicyScreen
import analytics.PushNotificationsScreen
import analytics.ScreenActions
import analytics.SettingsRoutes
import analytics.SimpleInteraction
import analytics.StateProperty
import analytics.WebLink
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quavinor.QuaviNorLoader
import app.quavinor.QuaviNorState
import app.quavinor.QuaviNorUpdater
import app.quavinor.QuaviNorUpdater2
import app.quavinor.MarketingEmailUpdateResult
import app.quavinor.PushNotificationUpdateResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuaviNorViewModel(
    private val analyticsService: ScreenActions,
    private val getQuaviNorAppServiceUseCase: QuaviNorLoader,
    private val setMarketingEmailPreferenceUseCase: QuaviNorUpdater,
    private val setPushNotificationPreferenceUseCase: QuaviNorUpdater2,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    companion object

    /**
     * Both switches start unchecked and only change when a load Success or a toggle arrives.
     */
    private val settingsState = MutableStateFlow(QuaviNorUiState(false, false))
    /**
     * onStart calls loadQuaviNor whenever sharing starts: on the first subscriber, and again after
     * all subscribers have been gone for more than 5000 ms and a new one arrives. The initial
     * value matches settingsState's, so the UI shows both switches off until the load answers.
     */
    val uiState: StateFlow<QuaviNorUiState> =
        settingsState.onStart { loadQuaviNor() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000),
                QuaviNorUiState(marketingEmailChecked = false, pushNotificationChecked = false))

    // Error handling
    private val errorState = MutableStateFlow<QuaviNorError?>(null)
    /**
     * A null value means there is no error to show.
     */
    val errors = errorState.asStateFlow()

    /**
     * Success replaces both flags from the response. Each error kind becomes a QuaviNorError with
     * its own message key and a retry that reloads from the start.
     */
    private fun handleContactPreferenceResponse(response: QuaviNorState) {
        when (response) {
            is QuaviNorState.Success -> settingsState.update { currentState ->
                currentState.copy(
                    marketingEmailChecked = response.emailPrefs,
                    pushNotificationChecked = response.pushPrefs
                )
            }
            is QuaviNorState.NetworkError -> errorState.value = QuaviNorError(
                QuaviNorErrorType.NetworkError,
                "melriLioNetworkError"
            ) { loadQuaviNor() }

            is QuaviNorState.ServiceError -> errorState.value = QuaviNorError(
                QuaviNorErrorType.ServiceError,
                "melriLioServiceError"
            ) { loadQuaviNor() }

            is QuaviNorState.UnknownError -> errorState.value = QuaviNorError(
                QuaviNorErrorType.UnknownError,
                "melriLioUnknownError"
            ) { loadQuaviNor() }
        }
    }

    /**
     * On Success the switch is set to the value that was requested. On failure the switch is left
     * as it is, and the error's retry calls handleAction with the same action, which logs the
     * analytics event again and sends the same value again.
     */
    private fun handleMarketingEmailResponse(
        response: MarketingEmailUpdateResult,
        action: ContactPreferenceChange.ToggleMarketingEmailPref
    ) {
        when (response) {
            is MarketingEmailUpdateResult.Success ->
                setMarketingEmailChecked(action.checked)
            is MarketingEmailUpdateResult.NetworkError -> errorState.value = QuaviNorError(
                    QuaviNorErrorType.NetworkError,
                    "marketingEmailNetworkError"
                ) { handleAction(action) }
            is MarketingEmailUpdateResult.ServiceError -> errorState.value = QuaviNorError(
                    QuaviNorErrorType.ServiceError,
                    "marketingEmailServiceError"
                ) { handleAction(action) }
            is MarketingEmailUpdateResult.UnknownError -> errorState.value = QuaviNorError(
                    QuaviNorErrorType.UnknownError,
                    "marketingEmailUnknownError"
                ) { handleAction(action) }
        }
    }

    private fun handlePushNotificationResponse(
        response: PushNotificationUpdateResult,
        action: ContactPreferenceChange.TogglePushPref
    ) {
        // Uses the same mapping as the marketing handler, but with push-specific message keys and
        // the push setter.
        when (response) {
            is app.quavinor.PushNotificationUpdateResult.Success ->
                setPushNotificationChecked(action.checked)
            is app.quavinor.PushNotificationUpdateResult.NetworkError -> errorState.value = QuaviNorError(
                    QuaviNorErrorType.NetworkError,
                    "pushNotificationNetworkError"
                ) { handleAction(action) }
            is app.quavinor.PushNotificationUpdateResult.ServiceError -> errorState.value = QuaviNorError(
                    QuaviNorErrorType.ServiceError,
                    "pushNotificationServiceError"
                ) { handleAction(action) }
            is app.quavinor.PushNotificationUpdateResult.UnknownError -> errorState.value = QuaviNorError(
                    QuaviNorErrorType.UnknownError,
                    "pushNotificationUnknownError"
                ) { handleAction(action) }
        }
    }

    private fun setMarketingEmailChecked(isChecked: Boolean) {
        // update applies the copy atomically, so a concurrent change to the other flag is not
        // overwritten.
        settingsState.update { currentState ->
            currentState.copy(marketingEmailChecked = isChecked)
        }
    }
    private fun setPushNotificationChecked(isChecked: Boolean) {
        settingsState.update { currentState ->
            currentState.copy(pushNotificationChecked = isChecked)
        }
    }

    /**
     * Called first by loadQuaviNor and handleAction, so a retry or a new toggle removes the
     * previous error before any new result arrives.
     */
    fun clearError() { errorState.value = null }

    // UI events handlers
    fun loadQuaviNor() {
        clearError()
        // Each call starts a separate collector, and earlier collectors are not cancelled. Every
        // emission from loadPreferences is passed to the handler, so a later emission overwrites
        // an earlier one.
        viewModelScope.launch(dispatcher) {
            getQuaviNorAppServiceUseCase.loadPreferences()
               .collectLatest { response ->
                   handleContactPreferenceResponse(response)
                }
        }
    }

    /**
     * Example: ToggleMarketingEmailPref(checked = true) logs a switch event with
     * StateProperty(true), launches updatePreferences(true), and sets marketingEmailChecked to
     * true. A later Success sets it to true again, while an error leaves it at true and offers a
     * retry.
     */
    fun handleAction(action: ContactPreferenceChange) {
        clearError()
        when (action) {
            is ContactPreferenceChange.ToggleMarketingEmailPref -> {
                analyticsService.onNavigate(
                    SimpleInteraction(
                        CommsPreferencesSwitch(
                            MarketingScreen,
                            StateProperty(action.checked)
                        )
                    )
                )
                viewModelScope.launch(dispatcher) {
                    setMarketingEmailPreferenceUseCase.updatePreferences(action.checked)
                        .collectLatest { response ->
                            handleMarketingEmailResponse(response, action)
                        }
                }
                // This does not wait for the launched update, so the switch shows the requested
                // value before the result arrives.
                setMarketingEmailChecked(action.checked)
            }
            is ContactPreferenceChange.TogglePushPref -> {
                analyticsService.onNavigate(
                    SimpleInteraction(
                        CommsPreferencesSwitch(
                            PushNotificationsScreen,
                            StateProperty(action.checked)
                        )
                    )
                )
                viewModelScope.launch(dispatcher) {
                    setPushNotificationPreferenceUseCase.updateQuaviNor(action.checked)
                        .collectLatest { response ->
                            handlePushNotificationResponse(response, action)
                        }
                }
                // As with the marketing switch, the push switch changes before the update result
                // arrives.
                setPushNotificationChecked(action.checked)
            }
        }
    }

    fun trackScreenView() {
        // Reports the settings route for this screen to analytics.
        analyticsService.onUrl(SettingsRoutes.quaviNor)
    }

    fun trackCloseTapped() {
        // Logs a WebLink interaction that names PrivacyPolicyScreen.
        analyticsService.onNavigate(SimpleInteraction(WebLink(PrivacyPolicyScreen)))
    }
}
