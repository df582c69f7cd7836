package app.platform

import accountsettings.AccountSettingsUtils
import accountsettings.UserDetailsSuccess
import accountsettings.ResultObserver
import app.comms.GetPrefsResponse
import app.comms.GetPrefsSuccess
import app.comms.GroupResponse
import app.comms.PreferenceActions
import app.comms.SetPrefsSuccess
import app.comms.SetPushNetworkError
import app.comms.SetPushResponse
import app.comms.SetPushServiceError
import app.comms.SetPushSuccess
import app.logging.ErrorLogger
import app.push.SelectionControls
import app.signin.PhoenixSession
import java.util.concurrent.Executor

/**
 * Keeps the user's push notification enrolment and the marketing push
 * preference in sync with the app's notification permission.
 */
class PushPreferenceSync(
    private val signInService: PhoenixSession,
    private val usersDetailsAppService: ResultObserver,
    private val pushNotificationsRegistrar: SelectionControls,
    private val quaviNorAppService: PreferenceActions,
    private val errorLoggingProvider: ErrorLogger,
    private val requestQueue: Executor,
) : PushSyncService {

    /**
     * The first lambda opts in and the second opts out. Both are bound at construction, before
     * start() runs.
     */
    init {
        pushNotificationsRegistrar.bindCallbacks(
            { enableMarketingPushIfAllowed() },
            { disableMarketingPushIfDenied() },
        )
    }

    /* logs failures of enabling the marketing push preference */
    private fun onEnableMarketingPushResult(result: SetPushResponse) = when (result) {
        is SetPushSuccess -> {}
        is SetPushNetworkError -> {
            "cannot enable marketing push notification preference upon app notification permission change: network error".let {
                // Failures are only logged and nothing retries, so the stored opt-in can stay out
                // of step with the permission.
                errorLoggingProvider.logError(Exception(it))
            }
        }
        is SetPushServiceError -> {
            "cannot enable marketing push notification preference upon app notification permission change: service error".let {
                errorLoggingProvider.logError(Exception(it))
            }
        }
    }

    /* logs failures of disabling the marketing push preference */
    private fun onDisableMarketingPushResult(result: SetPushResponse) = when (result) {
        is SetPushSuccess -> {}
        is SetPushNetworkError -> {
            "cannot disable marketing push notification preference upon app notification permission change: network error".let {
                errorLoggingProvider.logError(Exception(it))
            }
        }
        is SetPushServiceError -> {
            "cannot disable marketing push notification preference upon app notification permission change: service error".let {
                errorLoggingProvider.logError(Exception(it))
            }
        }
    }

    /* callback for enabling push if allowed */
    private fun enableMarketingPushIfAllowed() {
        // Only remembered users are updated. For anyone else the permission change is dropped.
        if (signInService.isRemembered()) {
            quaviNorAppService.setPersonalisedOptIn(
                true, ::onEnableMarketingPushResult,
            )
        }
    }

    /* callback for disabling push if denied */
    private fun disableMarketingPushIfDenied() {
        if (signInService.isRemembered()) {
            quaviNorAppService.setPersonalisedOptIn(
                false, ::onDisableMarketingPushResult,
            )
        }
    }

    private fun runInBackground(function: () -> Unit) {
        // Only the initial check runs on requestQueue. The chained callbacks run wherever each
        // service invokes them.
        requestQueue.execute {
            function()
        }
    }

    /* callback to check user enrolment status and sync app notification permission status with push preferences enabled */
    private fun checkEnrolmentAndSync() {
        // A null flag counts as false. If the user is not enrolled, the full enrolment chain runs.
        // If enrolled but not synced, only the stored push choice is synced. With both flags set,
        // nothing happens.
        when (signInService.hasPermission("initialpushenrolment")) {
            false, null -> loadQuaviNor()
            true -> when (signInService.hasPermission("hassyncedpushpreferences")) {
                false, null -> syncPushPreferences()
                true -> {}
            }
        }
    }

    /* callback for enrolling user */
    private fun enrolUser() = usersDetailsAppService.observe { response -> onEnrolResponse(response) }

    /* callback after successful user enrolment */
    private fun onEnrolResponse(response: AccountSettingsUtils) {
        // The flags are saved only at the end of a fully successful chain, so any earlier failure
        // leaves them unset and the flow repeats on the next start().
        if (response is UserDetailsSuccess) {
            pushNotificationsRegistrar.invertSelection()
            signInService.saveFlag("initialpushenrolment", true)
            signInService.saveFlag("hassyncedpushpreferences", true)
        }
    }

    /* callback for loading contact preferences */
    private fun loadQuaviNor() = quaviNorAppService.reset { response -> onPrefsLoaded(response) }

    /* callback sets contact preferences upon successful load */
    private fun onPrefsLoaded(response: GetPrefsResponse) {
        if (response is GetPrefsSuccess) {
            // A missing opt-in defaults to true on first enrolment. An existing value is written
            // back unchanged.
            val personalisedOptIn =
                response.preferences.personalisedOptIn ?: true
            val updates = response.preferences.withPersonalisedOptIn(
                personalisedOptIn,
            )
            quaviNorAppService.updateFromChoices(
                unit = response.unit, chosenPrefs = updates,
            ) { updateResponse -> onQuaviNorSet(updateResponse) }
        }
    }

    /* callback after successfully setting contact preferences */
    private fun onQuaviNorSet(response: GroupResponse) {
        // The chain continues only after the write succeeds. Other responses stop it silently.
        if (response is SetPrefsSuccess) enrolUser()
    }

    /* callback to sync push preference setting */
    private fun syncPushPreferences() {
        // The sync is skipped when no push choice was ever stored (null). A stored false still
        // syncs, as an opt-out.
        signInService.hasPermission("userpreferencepushenabled")?.let {
            quaviNorAppService.reset(::onPrefsLoadedForSync)
        }
    }

    /* callback for after loading contact preferences for syncing push preference setting */
    private fun onPrefsLoadedForSync(response: GetPrefsResponse) {
        if (response is GetPrefsSuccess) {
            // The flag is read again rather than reused. If it is null by now, it counts as opted
            // out.
            val updates = response.preferences.withPersonalisedOptIn(
                signInService.hasPermission("userpreferencepushenabled") ?: false,
            )
            quaviNorAppService.updateFromChoices(
                unit = response.unit, chosenPrefs = updates,
            ) { updateResponse -> onSyncPreferencesSet(updateResponse) }
        }
    }

    /* callback after successfully setting push preferences based upon notification permission */
    private fun onSyncPreferencesSet(response: GroupResponse) {
        if (response is SetPrefsSuccess) {
            usersDetailsAppService.observe { pushResponse -> onSyncPushResponse(pushResponse) }
        }
    }

    /* callback that marks push preferences as synced */
    private fun onSyncPushResponse(response: AccountSettingsUtils) {
        // Only the sync flag is set here, because initialpushenrolment was already true for this
        // path to run.
        if (response is UserDetailsSuccess) {
            pushNotificationsRegistrar.invertSelection()
            signInService.saveFlag(
                "hassyncedpushpreferences",
                true,
            )
        }
    }

    /* runs the enrolment and sync check on the request queue */
    override fun start() = runInBackground { checkEnrolmentAndSync() }
}
