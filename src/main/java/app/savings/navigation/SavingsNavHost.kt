/*
 * Hosts the savings navigation graph on the AppState controller, starting at the home route. A
 * home destination either leaves the flow through onBackTap or opens a web view. Web view
 * navigation builds a WebViewRoute from the URL info, turns the optional title resource into text
 * and tags the route with a session id from the view model. Back and close in the web view both
 * call onBackTap.
 */
package app.savings.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import app.webbrowser.addWebViewRoute
import savings.blank.addBlankRouteContent
import savings.home.SavingsDestination
import savings.home.SavingsUrlInfo
import savings.home.savingsHomeRoute

@Composable
internal fun SavingsNavHost(
    appState: AppState,
    onBackTap: () -> Unit,
    viewModel: SavingsViewModel = hiltViewModel(),
) {

    val context = LocalContext.current

    // Remembered against appState, viewModel and context, so the lambda is rebuilt only when one
    // of them changes; the session id is read at each navigation, not when the lambda is
    // remembered.
    val onNavigate: (SavingsUrlInfo) -> Unit =
        remember(appState, viewModel, context) {
            { urlInfo ->
                with(appState) {
                    navController.navigate(
                        SavingsNavRoutes.WebViewRoute(
                            url = urlInfo.url,
                            title = urlInfo.title?.let { context.getString(urlInfo.title) },
                            urlSessionId = viewModel.uuid,
                            fullScreen = urlInfo.fullScreen,
                        ),
                    )
                }
            }
        }
    NavHost(
        navController = appState.navController,
        startDestination = SavingsNavRoutes.HomeRoute.routeId,
    ) {
        savingsNavGraph(onBackTap, onNavigate)
    }
}

private fun NavGraphBuilder.savingsNavGraph(
    onBackTap: () -> Unit,
    onNavigate: (SavingsUrlInfo) -> Unit,
) {
    savingsHomeRoute(
        onDestination = { destination ->
            when (destination) {
                SavingsDestination.AppDashboard -> onBackTap()
                is SavingsDestination.SavingsWebView -> {
                    onNavigate(
                        SavingsUrlInfo(
                            url = destination.url,
                            fullScreen = destination.fullScreen,
                        ),
                    )
                }
            }
        },
    )
    addWebViewRoute(
        onBackTap = onBackTap,
        onCloseTap = onBackTap,
    )
    addBlankRouteContent()
}
