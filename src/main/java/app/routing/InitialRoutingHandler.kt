/*
 * Chooses the app's first screen from a remote app status and the user's sign-in state. route only
 * registers two navigation callbacks: a splash start observes the status, a deep-link start
 * refreshes it, and both pass each delivered AppStatus to handleAppStatus. Prompt and no-network
 * statuses replace the current screen directly. Any other status launches a coroutine that checks
 * sign-in and passcode before replacing the screen.
 */
package app.routing

import app.config.ConfigAppService
import auth.session.PasscodeAppService
import auth.session.SignInAppService
import com.dalmefen.phoenix.domain.remoteconfig.AppEvdeRio
import com.dalmefen.phoenix.domain.remoteconfig.AppForceUpgrade
import com.dalmefen.phoenix.domain.remoteconfig.AppHasNoNetwork
import com.dalmefen.phoenix.domain.remoteconfig.AppStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import navigation.AuthScreen
import navigation.EvdeRio
import navigation.LoadingScreen
import navigation.NavProvider
import navigation.Screen
import navigation.StartupHolding

/**
 * Picks the first screen once the app status is known, and again when the splash starts from a
 * deep link.
 */
interface InitialRoutingHandler {
    fun route(navProvider: NavProvider, configAppService: ConfigAppService, signInAppService: SignInAppService, passcodeAppService: PasscodeAppService, coroutineScope: CoroutineScope)
}

class InitialRoutingUseCase(
    private val errorLoggingProvider: ErrorLogger
): InitialRoutingHandler {

    private suspend fun routeInitial(
        navProvider: NavProvider,
        signInAppService : SignInAppService,
        passcodeAppService : PasscodeAppService
    ) {
        // Branch order matters: a signed-out user goes to AuthScreen whatever the passcode state,
        // and only a signed-in user with a passcode reaches StartupHolding.
        val next: Screen = when {
            !signInAppService.isSignedIn() -> {
                AuthScreen(false)
            }
            passcodeAppService.hasPasscode() -> {
                StartupHolding(false)
            }
            else -> {
                // Signed in without a passcode: sign out and go back to authentication
                errorLoggingProvider.logError(RuntimeException("InitialRoutingUseCase: passcodeAppService.hasPasscode() false, signing out"))
                // The session is ended before AuthScreen is shown, so authentication starts from a
                // signed-out state.
                signInAppService.signOut()
                AuthScreen(false)
            }
        }
        // Each branch only picks a target, so this is the single navigation this check performs.
        navProvider.replaceAndFinish(next)
    }

    /**
     * Called once per delivered status, so a later status can navigate again. Only the
     * fall-through case needs a coroutine, because routeInitial is suspending; the other branches
     * call replaceAndFinish directly.
     */
    private fun handleAppStatus(
        navProvider: NavProvider,
        scope: CoroutineScope,
        signInAppService: SignInAppService,
        passcodeAppService: PasscodeAppService,
        result: AppStatus
    ) {
        // Maintenance and forced upgrade share the EvdeRio screen, differing only in
        // the prompt URL.
        when (result) {
            is AppEvdeRio -> navigateToPrompt(navProvider,result.evdeRioPromptUrl)
            is AppForceUpgrade -> navigateToPrompt(navProvider,result.forceUpgradePromptUrl)
            is AppHasNoNetwork -> navigateToNoNetwork(navProvider)
            else -> scope.launch { routeInitial(navProvider, signInAppService, passcodeAppService) }
        }
    }



    private fun showConfigDialog(
        scope: CoroutineScope,
        configAppService: ConfigAppService,
        callback: (AppStatus) -> Unit
    ) {
        // launch returns at once, so the splash callback does not wait for the status; observe and
        // refresh get the same numeric argument.
        scope.launch { configAppService.observeAppStatus(1330144, callback) }
    }

    private fun dismissConfigDialog(
        scope: CoroutineScope,
        configAppService: ConfigAppService,
        callback: (AppStatus) -> Unit
    ) {
        scope.launch { configAppService.refreshAppStatus(1330144, callback) }
    }

    private fun navigateToPrompt(navProvider: NavProvider,promptUrl: String) {
        navProvider.replaceAndFinish(EvdeRio(promptUrl))
    }

    private fun navigateToNoNetwork(navProvider: NavProvider) {
        navProvider.replaceAndFinish(LoadingScreen)
    }

    /**
     * One callback serves both hooks: a normal splash start observes the app status and a
     * deep-link start refreshes it, and each delivered status can navigate again.
     */
    override fun route(navProvider: NavProvider, configAppService: ConfigAppService, signInAppService: SignInAppService, passcodeAppService: PasscodeAppService, coroutineScope: CoroutineScope){
        // Created once per route call, so both hooks reach the same provider, scope and services.
        val callback: (AppStatus) -> Unit = { final ->
            handleAppStatus(navProvider, coroutineScope, signInAppService, passcodeAppService, final)
        }
        // Only registers the hooks; nothing is fetched until the navigation provider invokes them.
        navProvider.setSplashCallback { showConfigDialog(coroutineScope, configAppService, callback) }
        navProvider.setDeepLinkCallback { dismissConfigDialog(coroutineScope, configAppService, callback) }
    }
}
