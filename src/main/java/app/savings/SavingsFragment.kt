/*
 * Hosts the savings Compose UI in a fragment. The themed body builds the app state, keeps its nav
 * controller on the fragment and renders SavingsApp. A true value on the view model's visible flow
 * resets state and returns to the home route. The app state's flow sets bottom navigation
 * visibility, which is sent out as a fragment result.
 */
package app.savings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.savings.navigation.SavingsNavRoutes
import app.savings.navigation.route
import app.savings.navigation.rememberAppState
import app.theme2.AppTheme
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.deeplink.DeepLink
import kotlinx.coroutines.flow.debounce

class SavingsFragment : BaseFragment() {
    private val viewModel by viewModels<SavingsViewModel>()
    /**
     * Assigned on each composition of the body and cleared in onDestroyView, so navigateToHome
     * does nothing once the view is gone.
     */
    private var navController: NavHostController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            SavingsFragmentContent()
        }
    }

    @Composable
    private fun SavingsFragmentContent() {
        AppTheme {
            SavingsFragmentBody()
        }
    }


    @Composable
    private fun SavingsFragmentBody() {
        val appState = rememberAppState()
        navController = appState.navController

        val uiUpdate = viewModel.visibleFlow.collectAsStateWithLifecycle()
        // Reruns whenever the flag changes. When it is true, resetState runs first, then
        // navigation to home pops any existing home entry (inclusive) and avoids stacking a
        // duplicate.
        LaunchedEffect(uiUpdate.value) {
            if (uiUpdate.value) {
                viewModel.resetState()
                appState.navController.navigate(SavingsNavRoutes.HomeRoute.route) {
                    popUpTo(SavingsNavRoutes.HomeRoute.route) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }
            }
        }

        // Forward bottom navigation visibility changes, debounced
        LaunchedEffect(Unit) {
            // Passes on only a value followed by no other for 100 ms, so rapid toggles send a
            // single result.
            appState.state
                .debounce(100L)
                .collect {
                    setBottomNavigationVisible(it)
                }
        }

        SavingsApp(
            appState = appState,
            onBackTap = {
                openHomeInsurance()
            }
        )
    }

    /**
     * Shows the bar again before the deep link navigator leaves savings.
     */
    private fun openHomeInsurance() {
        setBottomNavigationVisible(true)
        AppComponent.accessors.deepLinkNavigator(this).submit(DeepLink.HomeInsurance)
    }

    fun navigateToHome() {
        // Unlike the visible-flow effect, this leaves the back stack unpopped.
        navController?.navigate(SavingsNavRoutes.BlankRoute.route)
    }

    fun refreshSavings() = viewModel.refresh()
    /**
     * Sends the flag under SAVINGS_FRAGMENT_KEY for any listener registered on that key.
     */
    private fun setBottomNavigationVisible(visibility: Boolean) {
        setFragmentResult(
            SAVINGS_FRAGMENT_KEY,
            bundleOf(SAVINGS_FRAGMENT_BOTTOM_NAVIGATION_VISIBILITY_KEY to visibility)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navController = null
    }

    companion object {
        const val SAVINGS_FRAGMENT_KEY = "savingsFragmentKey"
        const val SAVINGS_FRAGMENT_BOTTOM_NAVIGATION_VISIBILITY_KEY = "bottomNavigationViewVisibility"
    }
}
