/*
 * Wipes per-user state at session end by calling each injected collaborator in a fixed sequence
 * and then deleting the cache directory.
 */
package session

import app.activity.ActivityListener
import app.borrowing.LoanSession
import app.creditreport.CreditReportProvider
import app.dashboard.DashboardCacheAppService
import app.push.SelectionControls
import app.signin.SecureStorage
import app.user.UserIdRepository
import app.webview.StateMachine
import analytics.NavigationCallbacks
import auth.session.ConsentIdAppService
import profile.sync.ProfileStore
import shortcuts.ShortcutsClearer
import java.io.File

/**
 * Each dependency is used once in clearSession, except pushNotificationsRegistrar, which is called
 * twice.
 */
class SessionClearer(
        private val milestoneEventUserService: NavigationCallbacks,
        private val pushNotificationsRegistrar: SelectionControls,
        private val inAppMessageAppService: ActivityListener,
        private val sharedUnsecureAppStore: SecureStorage,
        private val creditReportAppService: CreditReportProvider,
        private val userIdRepository: UserIdRepository,
        private val dashboardCacheAppService: DashboardCacheAppService,
        private val appShortcutsAppService: ShortcutsClearer,
        private val cookieConsentAppService: StateMachine,
        private val profileStore: ProfileStore,
        private val consentIdAppService: ConsentIdAppService,
        private val cacheDir: File,
        private val borrowingPreferenceStore: LoanSession
) : SessionCleanup {
    /**
     * No step is wrapped in a try, so an exception from any collaborator skips every later step,
     * cache deletion included.
     */
    override fun clearSession() {
        consentIdAppService.clearConsent()
        milestoneEventUserService.onRefresh()
        // clearSelection runs before selectAll, so selectAll is applied to the cleared selection.
        pushNotificationsRegistrar.clearSelection()
        pushNotificationsRegistrar.selectAll()
        inAppMessageAppService.reset()
        sharedUnsecureAppStore.clear()
        creditReportAppService.refresh()
        userIdRepository.clearUserId(removeUserUuid = true)
        dashboardCacheAppService.clear()
        appShortcutsAppService.clear()
        cookieConsentAppService.commit()
        profileStore.clear()
        borrowingPreferenceStore.close()
        // Runs last. deleteRecursively reports partial failure only through its Boolean result,
        // which is ignored here, so leftover files don't interrupt the clear.
        cacheDir.deleteRecursively()
    }
}
