/*
 * Builds the state for a debug settings screen and runs its actions: environment switching,
 * feature flag toggles, sign-out, cookie clearing, test errors and copying to the clipboard. Four
 * collectors started in init feed account, screen, credential and flag data into private
 * MutableStateFlows. These flows, together with the environment flow, are combined by
 * buildScreenState into screenState, a list of sections whose items carry click lambdas that call
 * back into this class. A separate EnvironmentPickerState flow drives the environment dialog, and
 * one-off messages go out through eventFlow.
 */
package debugsettings

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.ClipboardService
import app.channel.ResourceFormatter
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.settings.debugsettings.DebugScreenForcedException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.platform.EnvironmentSelector
import app.platform.EnvironmentSelector.Environment2 as Env
import app.resources2.ResourceIds2
import auth.session.ConsentIdAppService
import auth.session.SignInAppService
import app.state2.AccountFlow
import app.state2.AccountIdUseCase as AccountIdResponse
import app.state2.AuthStateFlow
import app.state2.FeatureFlagFlow
import app.state2.FeatureFlagUpdater
import app.state2.LoadState as FeatureFlagsResponse
import app.state2.ScreenDimensionsFlow
import app.state2.ScreenDimensionsState
import app.state2.TokenRefreshState
import app.webview.StateMachine

/**
 * Holds three state flows that buildScreenState turns into one UI state, plus a picker state for
 * the environment dialog; every coroutine it starts runs in viewModelScope and is cancelled with
 * it.
 */
class DebugSettingsViewModel(
    private val context: Context,
    private val resourceProvider: ResourceFormatter,
    private val getAccountIdUseCase: AccountFlow,
    private val getFeatureFlagsUseCase: FeatureFlagFlow,
    private val getUserCredentialsUseCase: AuthStateFlow,
    private val getScreenStatsUseCase: ScreenDimensionsFlow,
    private val updateFeatureFlagsUseCase: FeatureFlagUpdater,
    private val environmentAppService: EnvironmentSelector,
    private val errorLoggingProvider: ErrorLogger,
    private val clipboardService: ClipboardService,
    private val cookieConsentAppService: StateMachine,
    private val signInAppService: SignInAppService,
    consentIdAppService: ConsentIdAppService,
) : ViewModel() {

    /**
     * Read once at construction, so later changes in the service do not reach the screen; a null
     * ID becomes an empty string, which is also what gets copied to the clipboard.
     */
    private val consentId = consentIdAppService.consentId.orEmpty()

    // --- Core State ---
    private val staticDataState = MutableStateFlow(
        StaticDataState(
            TokenRefreshState.Error(Throwable("Default")),
            AccountIdResponse.Error(Throwable("Default")),
            ScreenDimensionsState.Error(Throwable("Default")),
            consentId
        )
    )
    /**
     * Starts empty, so buildFeatureFlagItems shows each flag's defaultValue until the flag flow
     * first emits.
     */
    private val featureFlagState = MutableStateFlow(FeatureFlagState())
    /**
     * Sit is only the starting value; refreshEnvironment in init replaces it with the environment
     * the service reports.
     */
    private val environmentState = MutableStateFlow<Env>(Env.Sit)
    /**
     * Created with no replay and no buffer, so a message emitted while nothing collects eventFlow
     * is dropped, not queued.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Recomputed whenever any of the three flows changes; the upstream stays active for 5 seconds
     * after the last subscriber leaves, and the empty DebugSettingsUiState is shown until the
     * first combined value arrives.
     */
    val screenState = combine(staticDataState, featureFlagState, environmentState, ::buildScreenState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DebugSettingsUiState())

    // --- Environment dialog state ---
    private val environmentOptions: List<Pair<String, Env>> = listOf(
        resourceProvider.formatString(ResourceIds2.environmentSit) to Env.Sit,
        resourceProvider.formatString(ResourceIds2.environmentPreproduction) to Env.Preproduction,
        resourceProvider.formatString(ResourceIds2.environmentProduction) to Env.Production
    )
    /**
     * showDialog is set to true by the environment item's action and set to false again by
     * hideDialog or setEnvironment.
     */
    private val debugState = MutableStateFlow(
        EnvironmentPickerState(
            contents = environmentOptions,
        )
    )
    private val readOnlyDebugState = debugState.asStateFlow()
    /**
     * Exposes the picker state read-only, so the dialog can change only through this class's
     * methods.
     */
    val uiState: StateFlow<EnvironmentPickerState>
        get() = readOnlyDebugState

    // --- Init ---
    init {
        // init sits below all property declarations because Kotlin runs initializers in order, and
        // the collectors write to flows declared above.
        collectUserCredentials()
        collectAccountId()
        collectScreenStats()
        collectFeatureFlags()
        // Runs synchronously, unlike the four collectors, which each start in their own coroutine.
        refreshEnvironment()
    }

    // --- Actions ---
    fun hideDialog() = debugState.update { it.copy(showDialog = false) }

    /**
     * Closes the dialog and updates both local flows before persisting through the service, so the
     * screen reflects the choice immediately.
     */
    fun setEnvironment(environment: Env) {
        debugState.update { it.copy(selectedItem = environment, showDialog = false) }
        environmentState.update { environment }
        environmentAppService.setEnvironment(environment)
    }

    private fun copyToClipboard(text: String) {
        clipboardService.copy(text)
    }

    /**
     * Syncs the displayed environment and the dialog's selected item with the service's current
     * value.
     */
    private fun refreshEnvironment() {
        environmentState.update { environmentAppService.getEnvironment() }
        debugState.update { it.copy(selectedItem = environmentAppService.getEnvironment()) }
    }

    /**
     * Each collect call runs for as long as its flow emits or until viewModelScope is cancelled,
     * so each source needs its own coroutine.
     */
    private fun collectFeatureFlags() {
        viewModelScope.launch {
            getFeatureFlagsUseCase.observeFeatureFlags().collect(FeatureFlagsUpdater())
        }
    }

    private fun collectAccountId() {
        viewModelScope.launch {
            getAccountIdUseCase.observeAccount().collect(AccountIdUpdater())
        }
    }

    private fun collectScreenStats() {
        viewModelScope.launch {
            getScreenStatsUseCase.observeScreenDimensions().collect(ScreenStatsUpdater())
        }
    }

    private fun collectUserCredentials() {
        viewModelScope.launch {
            getUserCredentialsUseCase.observeAuthState().collect(CredentialsUpdater())
        }
    }

    // --- Section Builders ---
    private fun buildFeatureFlagItems(featureFlagState: FeatureFlagState): List<SettingsItem.SwitchItem> {
        // Produces one switch per flag from localFlags, in that order; a flag missing from the
        // state map falls back to its defaultValue, e.g. an empty map shows every flag at its
        // default.
        return FeatureFlag.localFlags().map { flag ->
            SettingsItem.SwitchItem(
                title = (flag::class.simpleName ?: "Unknown"),
                isChecked = featureFlagState.flags[flag] ?: flag.defaultValue,
                onSwitchChange = { isChecked -> setFeatureFlag(flag, isChecked) }
            )
        }
    }
    /**
     * A Success with a blank ID counts as unavailable, e.g. Success with "  " shows the
     * accountIdUnavailable string.
     */
    private fun isAccountIdSuccess(response: AccountIdResponse): Boolean {
        return response is AccountIdResponse.Success && response.accountId.isNotBlank()
    }
    /**
     * Called by combine on every change, so it rebuilds all sections, and each action lambda
     * captures the values current at that time.
     */
    private fun buildScreenState(
        staticDataState: StaticDataState,
        featureFlagState: FeatureFlagState,
        currentEnvironment: Env

    ): DebugSettingsUiState {
        val accountId = staticDataState.accountIdUseCase
        val screenStats = staticDataState.screenStatsUseCase
        val consentId = staticDataState.consentId
        val userCredentials = staticDataState.userCredentialsUseCase
        // Both tokens are null unless the credentials state is Success, which makes the token
        // items show no value.
        val refreshToken = (userCredentials as? TokenRefreshState.Success)?.refreshToken
        val accessToken = (userCredentials as? TokenRefreshState.Success)?.accessToken
        val featureFlagItems = buildFeatureFlagItems(featureFlagState)
        // This when has no else branch, so adding another environment type needs its own branch
        // here.
        val environmentName = when (currentEnvironment) {
            is Env.Sit -> resourceProvider.formatString(ResourceIds2.environmentSit)
            is Env.Preproduction -> resourceProvider.formatString(ResourceIds2.environmentPreproduction)
            is Env.Production -> resourceProvider.formatString(ResourceIds2.environmentProduction)
        }

        // The item's action opens the picker dialog through debugState, not through screenState.
        val environmentSection = DebugSettingsSection(
            titleRes = ResourceIds2.environmentSectionTitle,
            items = listOf(
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.environmentItemTitle,
                    value = environmentName,
                    selectable = true,
                    action = {
                        debugState.update { it.copy(showDialog = true) }
                    }
                )
            )
        )

        val featureSection = DebugSettingsSection(
            titleRes = ResourceIds2.featureFlagsSectionTitle,
            items = featureFlagItems
        )
        // Sign-out and cookie clearing report through eventFlow, and the consent ID item copies
        // the value read at construction.
        val settingsSection = DebugSettingsSection(
            titleRes = ResourceIds2.sessionSectionTitle,
            items = listOf(
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.signOutTitle,
                    value = resourceProvider.formatString(ResourceIds2.signOutValue),
                    action = { signOut() }
                ),
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.clearCookiesTitle,
                    value = resourceProvider.formatString(ResourceIds2.clearCookiesValue),
                    action = { clearCookies() }
                ),
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.consentIdTitle,
                    value = consentId,
                    action = { copyToClipboard(consentId) }
                ),
            )
        )
        // Each item shows the literal "Unavailable" until the screen-dimensions flow emits
        // Success.
        val screenSection = DebugSettingsSection(
            titleRes = ResourceIds2.screenSectionTitle,
            items = listOf(
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.screenSizeTitle,
                    value = if (screenStats is ScreenDimensionsState.Success) {
                        // The format receives four values in order: real width, real height, then
                        // screenSize width and height.
                        resourceProvider.formatString(ResourceIds2.screenSizeFormat, screenStats.realScreenSize.x, screenStats.realScreenSize.y, screenStats.screenSize.x, screenStats.screenSize.y)
                    } else {
                        "Unavailable"
                    }
                ),
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.densityTitle,
                    value = if (screenStats is ScreenDimensionsState.Success) {
                        resourceProvider.formatString(ResourceIds2.densityFormat, screenStats.density, screenStats.densityDpi)
                    } else {
                        "Unavailable"
                    }
                ),
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.scaledDensityTitle,
                    value = if (screenStats is ScreenDimensionsState.Success) {
                        screenStats.scaledDensity
                    } else {
                        "Unavailable"
                    }
                )
            )
        )
        // The non-fatal item logs an exception and then shows a message; the crash item throws
        // DebugScreenForcedException from its click handler, and nothing here catches it.
        val crashSection = DebugSettingsSection(
            titleRes = ResourceIds2.crashSectionTitle,
            items = listOf(
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.nonFatalTitle,
                    value = resourceProvider.formatString(ResourceIds2.nonFatalValue),
                    action = {
                        errorLoggingProvider.logError(Exception("Debug Settings - non-fatal exception test"))
                        emitEvent(resourceProvider.formatString(ResourceIds2.nonFatalLoggedMessage))
                    }
                ),
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.crashTitle,
                    value = resourceProvider.formatString(ResourceIds2.crashValue),
                    action = {
                        throw DebugScreenForcedException()
                    }
                )
            )
        )
        // Values are cut to 70 characters and an ellipsis is always appended, e.g. a 100-character
        // token shows its first 70 plus "…", while a 20-character token shows all 20 plus "…".
        val tokenSection = DebugSettingsSection(
            titleRes = ResourceIds2.tokensSectionTitle,
            items = listOf(
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.refreshTokenTitle,
                    value = refreshToken?.take(70)?.plus("\u2026"),
                    action = {
                        clipboardService.copy(refreshToken.orEmpty())
                    }
                ),
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.accessTokenTitle,
                    value = accessToken?.take(70)?.plus("\u2026"),
                    action = {
                        clipboardService.copy(accessToken.orEmpty())
                    }
                ),
            )
        )
        // Display and copy check different conditions: a Success with a blank ID shows the
        // unavailable text but is still copied when tapped.
        val accountSection = DebugSettingsSection(
            titleRes = ResourceIds2.accountIdTitle,
            items = listOf(
                SettingsItem.InfoItem(
                    titleRes = ResourceIds2.accountIdTitle,
                    value = if (isAccountIdSuccess(accountId)) {
                        (accountId as AccountIdResponse.Success).accountId
                    } else {
                        // Used for any Error state and for a blank Success ID.
                        resourceProvider.formatString(ResourceIds2.accountIdUnavailable)
                    },
                    action = { (accountId as? AccountIdResponse.Success)?.let { clipboardService.copy(it.accountId) } }
                ),
            )
        )

        // The order of this list is the order in which the sections reach the UI state.
        return DebugSettingsUiState(
            listOf(
                environmentSection,
                featureSection,
                settingsSection,
                screenSection,
                crashSection,
                tokenSection,
                accountSection
            )
        )
    }

    // --- Actions ---
    private fun clearCookies() {
        // The reset is followed by commit before the message is emitted.
        cookieConsentAppService.reset()
        cookieConsentAppService.commit()
        emitEvent("Cookies removed")
    }

    private fun signOut() {
        // The session is cleared synchronously before the suspending signOut runs in a coroutine;
        // the restart happens only after signOut returns.
        signInAppService.clearSession()
        viewModelScope.launch {
            signInAppService.signOut()
            emitEvent("Credentials removed and signed out")
            restartApp()
        }
    }

    // --- App State Changes ---
    private fun restartApp() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the elvis branch then reports this instead of restarting.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launchIntent ->
            val restartIntent = Intent.makeRestartActivityTask(launchIntent.component)
            // NEW_TASK allows the start from a non-Activity context, and CLEAR_TASK removes the
            // existing task so the app comes back fresh.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(restartIntent)
        } ?: emitEvent("Unable to restart the app: Launch intent not found")
    }

    // --- Event Emission ---
    private fun emitEvent(message: String) {
        // Each message uses its own coroutine because emit suspends while subscribers are
        // receiving, and callers here are not suspending.
        viewModelScope.launch {
            eventChannel.emit(Event.ShowMessage(message))
        }
    }

    // --- State Updates ---
    private inner class FeatureFlagsUpdater : FlowCollector<FeatureFlagsResponse> {
        /**
         * Swaps in the whole converted state, replacing any local edits made by setFeatureFlag
         * with what the flow reports.
         */
        override suspend fun emit(value: FeatureFlagsResponse) = updateFeatureFlags(value)
        private fun updateFeatureFlags(value: FeatureFlagsResponse) {
            featureFlagState.update { value.toState() }
        }
    }

    /**
     * Updates the local map first so the switch moves at once, then persists only the changed
     * flag, e.g. map A=true plus (B to false) gives A=true, B=false, and only B is sent.
     */
    private fun setFeatureFlag(flag: FeatureFlag, enabled: Boolean) {
        featureFlagState.update { it.copy(flags = it.flags + (flag to enabled)) }
        viewModelScope.launch {
            updateFeatureFlagsUseCase.updateFlags(mapOf(flag to enabled))
        }
    }

    /**
     * Replaces only the account field through copy; screen stats, credentials and consent ID are
     * kept.
     */
    private inner class AccountIdUpdater : FlowCollector<AccountIdResponse> {
        override suspend fun emit(value: AccountIdResponse) = updateAccountId(value)
        private fun updateAccountId(accountId: AccountIdResponse) {
            staticDataState.update { it.copy(accountIdUseCase = accountId) }
        }
    }

    /**
     * Replaces only the screen-stats field, leaving the other StaticDataState fields untouched.
     */
    private inner class ScreenStatsUpdater : FlowCollector<ScreenDimensionsState> {
        override suspend fun emit(value: ScreenDimensionsState) = updateScreenStats(value)
        private fun updateScreenStats(value: ScreenDimensionsState) {
            staticDataState.update { it.copy(screenStatsUseCase = value) }
        }
    }

    /**
     * Replaces only the credentials field; the token section reads refresh and access tokens from
     * it on the next rebuild.
     */
    private inner class CredentialsUpdater : FlowCollector<TokenRefreshState> {
        override suspend fun emit(value: TokenRefreshState) = updateCredentials(value)
        private fun updateCredentials(value: TokenRefreshState) {
            staticDataState.update { it.copy(userCredentialsUseCase = value) }
        }
    }
}
