/*
 * Wires a web page screen into a type-safe navigation graph. The route's arguments are decoded and
 * two view models are resolved, shared with the host when it is a FragmentActivity. Both of their
 * state flows are then collected and passed to WebBrowserFlowFragmentScreen. A fetch state of
 * InitialState is treated as a signal to close the screen through the caller's onCloseTap.
 */
package app.webbrowser

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.savings.navigation.SavingsNavRoutes
import app.webview.FetchState
import app.webview.PageViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
fun WebViewRoute(
    viewModel: PageViewModel,
    webViewRouteViewModel: WebViewRouteViewModel,
    url: String,
    title: String,
    urlSessionId: String,
    authenticate: Boolean = true,
    fullScreen: Boolean = false,
    hideBottomNavigation: Boolean,
    onBackTap: () -> Unit,
    onCloseTap: () -> Unit,
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val status by webViewRouteViewModel.statusFlow.collectAsStateWithLifecycle()
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow. collectLatest cancels any unfinished handling of an earlier event, and every
    // InitialState event invokes onCloseTap.
    LaunchedEffect(viewModel.state) {
        viewModel.state.collectLatest { event ->
            when (event) {
                is FetchState.InitialState -> onCloseTap()
            }
        }
    }

    WebBrowserFlowFragmentScreen(
        uiState = state,
        bottomNavigationAnimationState = status,
        url = url,
        title = title,
        urlSessionId = urlSessionId,
        showCloseButton = hideBottomNavigation,
        authenticate = authenticate,
        loadNewWindowsInFullScreen = fullScreen,
        onBackTap = onBackTap
    )
}

@Composable
internal fun getWebViewFragmentViewModel(): PageViewModel {
    // Share the view model with the hosting activity when it is a FragmentActivity
    val activity = LocalActivity.current
    return if (activity is FragmentActivity) {
        hiltViewModel(activity)
    } else {
        // Without a FragmentActivity, the nearest ViewModelStoreOwner is used; inside a composable
        // destination that is its back stack entry, so the instance lives only as long as that
        // entry.
        hiltViewModel()
    }
}

@Composable
internal fun getWebViewRouteViewModel(): WebViewRouteViewModel {
    // Share the view model with the hosting activity when it is a FragmentActivity
    val activity = LocalActivity.current
    return if (activity is FragmentActivity) {
        hiltViewModel(activity)
    } else {
        // Same fallback as above: scoped to the nearest ViewModelStoreOwner instead of the
        // activity.
        hiltViewModel()
    }
}

fun NavGraphBuilder.addWebViewRoute(
    onBackTap: () -> Unit,
    onCloseTap: () -> Unit,
) {
    // Registers the destination for the serializable route type; toRoute rebuilds that route
    // object from the back stack entry's arguments.
    composable<SavingsNavRoutes.WebViewRoute> { backStackEntry ->
        val data = backStackEntry.toRoute<SavingsNavRoutes.WebViewRoute>()
        val viewModel = getWebViewFragmentViewModel()
        val webViewRouteViewModel = getWebViewRouteViewModel()
        // A null title becomes a single space, and hideBottomNavigation is fixed to false, so
        // showCloseButton is always false from this destination.
        WebViewRoute(
            viewModel = viewModel,
            webViewRouteViewModel = webViewRouteViewModel,
            url = data.url,
            title = data.title ?: " ",
            urlSessionId = data.urlSessionId,
            authenticate = data.authenticate,
            fullScreen = data.fullScreen,
            hideBottomNavigation = false,
            onBackTap = onBackTap,
            onCloseTap = onCloseTap
        )
    }
}
