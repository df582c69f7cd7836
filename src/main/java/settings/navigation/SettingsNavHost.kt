/*
 * Builds the settings area's Compose navigation graph and routes each screen's callbacks either to
 * in-graph navigation or back to the caller. SettingsNavHost creates the NavController and wraps
 * popping and URL opening into remembered lambdas, then hands them to buildNavGraph. buildNavGraph
 * registers every screen's route together with its callbacks. Any screen that opens a web page
 * calls onUrl, which goes through handleUrl: it gets an id from the view model and navigates to
 * the path built by SettingsNavRoute.WebViewRoute. Logout and close are not navigated here but
 * passed back through onLoggedOut and onCloseClicked.
 */
package settings.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import app.routes.AlteMexDestination as AlteMexRoute
import app.settings.fcadisclosure.FcaDisclosureRoute
import app.licences.LicencesRoute
import app.altemex.AboutUsDestination
import app.altemex.registerAlteMexRoute
import app.config.registry.SettingsDestination
import app.config.registry.UrlInfo
import app.config.registry.addSettingsRoute
import app.config3.profileHelpRoute
import app.melrilio.QuaviNorUiAction
import app.melrilio.addQuaviNorRoute
import app.licences.addLicencesRoute
import app.resources2.R
import app.settings.consent.addPrivacySettingsRoute
import app.settings.fcadisclosure.addFcaDisclosureRoute
import app.settings.webview.registerWebViewRoute
import app.ui.settings.SignInDetailsRoute
import app.ui.settings.signInDetailsRoute
import debugsettings.registerDebugSettingsRoute
import settings.navigation.SettingsNavRoute as SettingsNavRoutes

@Composable
public fun SettingsNavHost(
    fragmentManager: FragmentManager,
    viewModel: SettingsViewModel = hiltViewModel(),
    onLoggedOut: () -> Unit,
    onCloseClicked: () -> Unit
) {
    val context = LocalContext.current
    // The controller is remembered, so recomposition keeps the same back stack instead of
    // resetting to the start screen.
    val navController = rememberNavController()
    // popBackStack returns a Boolean, so the explicit () -> Unit type is needed for the lambda to
    // match the onBackTap and onPopBackStack parameters. Keying on navController hands the graph
    // the same lambda instance across recompositions.
    val onPopBackStack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
    // The lambda is keyed on all three values it captures, so it is rebuilt rather than left
    // holding an old controller, view model or context.
    val onUrl = remember(navController, viewModel, context) { { urlInfo: UrlInfo ->
        handleUrl(navController, viewModel, context, urlInfo)
    } }

    // The start destination is given by its string routeId, while the other screens are reached
    // through typed route objects.
    NavHost(
        navController = navController,
        startDestination = SettingsNavRoutes.SettingsHomeRoute.routeId,
        builder = {
            buildNavGraph(
                onCloseClicked = onCloseClicked,
                onPopBackStack = onPopBackStack,
                fragmentManager = fragmentManager,
                navController = navController,
                onLoggedOut = onLoggedOut,
                onUrl = onUrl,
                context = context
            )
        }
    )
}

/**
 * The title string resource is resolved here, at navigation time. A null title reaches the path
 * through Kotlin string templating as the text "null".
 */
private fun handleUrl(
    navController: NavHostController,
    viewModel: SettingsViewModel,
    context: Context,
    urlInfo: UrlInfo
) {
    // A new id is requested on every call, so each web view visit carries its own urlSessionId.
    val uuid = viewModel.getUuid()
    navController.navigate(
        route = SettingsNavRoutes.WebViewRoute.buildWebViewUrl(
            title = urlInfo.title?.let { context.getString(it) },
            url = urlInfo.url,
            authenticate = urlInfo.authenticate,
            urlSessionId = uuid
        )
    )
}

/**
 * Only routes registered here can be navigated to. Each screen's outward actions are turned into
 * navigate, pop, onUrl or the caller's callbacks.
 */
@Suppress("LongMethod", "LongParameterList")
private fun NavGraphBuilder.buildNavGraph(
    onCloseClicked: () -> Unit,
    onPopBackStack: () -> Unit,
    fragmentManager: FragmentManager,
    navController: NavController,
    onLoggedOut: () -> Unit,
    onUrl: (UrlInfo) -> Unit,
    context: Context
) {

    // Each home destination maps to exactly one action. Logout calls onLoggedOut and pushes no
    // screen.
    addSettingsRoute(
        onCloseClicked
    ) { destination ->
        when (destination) {
            is SettingsDestination.SignInDetails -> navController.navigate(SignInDetailsRoute)
            is SettingsDestination.Logout -> onLoggedOut()
            is SettingsDestination.PrivacySettings -> navController.navigate(SettingsNavRoutes.PrivacySettingsRoute)
            is SettingsDestination.QuaviNor -> navController.navigate(SettingsNavRoutes.QuaviNorRoute)
            is SettingsDestination.About -> navController.navigate(SettingsNavRoutes.AboutUsRoute)
            is SettingsDestination.Help -> navController.navigate(SettingsNavRoutes.HelpRoute)
        }
    }
    // The change-password link sets authenticate to false, while the email-change link leaves it
    // unset.
    signInDetailsRoute(
        navigateToAccountSettings = { url ->
            onUrl(
                UrlInfo(
                    url = url,
                    title = R.string.profile_signin_details_change_email_adress
                )
            )
        },
        navigateToDeleteAccount = { url ->
            onUrl(
                UrlInfo(
                    url = url,
                    title = R.string.password_update,
                    authenticate = false
                )
            )
        },
        onBackTap = onPopBackStack
    )
    // Back pops the stack, and the privacy policy opens through onUrl with the title the action
    // carries and authenticate left at its default.
    addQuaviNorRoute(
        onMessage = { action ->
            when (action) {
                QuaviNorUiAction.OnBackTapped -> onPopBackStack()
                is QuaviNorUiAction.OpenPrivacyPolicy -> onUrl(
                    UrlInfo(
                        url = action.url,
                        title = action.title,
                    )
                )
            }
        },
    )
    // The FAQ link's address comes from a string resource and is opened in the web view like any
    // other onUrl call.
    profileHelpRoute(
        onPopBackStack,
        onCreditFaqTap = {
            onUrl(
                UrlInfo(
                    url = context.getString(R.string.my_account_url),
                    title = R.string.my_account_title
                )
            )
        }
    )
    // This screen's only exit is popping back.
    addPrivacySettingsRoute(onPopBackStack)
    // Navigating to AboutUsRoute lands on AlteMexRoute. The disclosure and licence screens sit
    // inside this nested graph, so back from them returns to the about home.
    navigation<SettingsNavRoutes.AboutUsRoute>(
        startDestination = AlteMexRoute,
        builder = {
            registerAlteMexRoute(
                onDestinationTap = { destination ->
                    when (destination) {
                        // These two targets are registered inside the nested about graph below, so
                        // navigating to them keeps the about graph on the back stack.
                        AboutUsDestination.FcaDisclosure -> navController.navigate(FcaDisclosureRoute)
                        AboutUsDestination.Licences -> navController.navigate(LicencesRoute)
                        is AboutUsDestination.LegalDocument.CookiePolicy,
                        is AboutUsDestination.LegalDocument.PrivacyPolicy,
                        is AboutUsDestination.LegalDocument.TermsAndConditions,
                        is AboutUsDestination.LegalDocument.SuperSaveClubTermsAndConditions,
                        is AboutUsDestination.LegalDocument.HowWeWork -> (destination as AboutUsDestination.LegalDocument).handleContainerNavigation(
                            onUrl = onUrl,
                            context = context
                        )
                    }
                },
                onBackTap = onPopBackStack
            )
            addFcaDisclosureRoute(onPopBackStack)
            addLicencesRoute(onPopBackStack)
        }
    )
    // This route is the destination of every onUrl call. It is registered at the top level, so the
    // home, help and nested about screens can all reach it.
    registerWebViewRoute(
        fragmentManager = fragmentManager,
        onBackTap = onPopBackStack
    )
    // Debug settings are registered so they can be navigated to, and their back action pops the
    // stack.
    registerDebugSettingsRoute(onPopBackStack)
}

/**
 * The document's titleRes, resolved to text, becomes the address, while descriptionRes is passed
 * on unresolved as the title resource for handleUrl to resolve.
 */
private fun AboutUsDestination.LegalDocument.handleContainerNavigation(
    onUrl: (UrlInfo) -> Unit,
    context: Context
) {
    onUrl(
        UrlInfo(
            url = context.getString(titleRes),
            title = descriptionRes
        )
    )
}
