package app.webbrowser

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import app.ui.composables.LoadingSpinner
import app.webview.BarVisibility
import app.webview.LoadState
import app.webview.StandardWebPage
import app.webview.WebBrowserFragment

/**
 * Exposes the scaffold colour as a semantics property so tests can assert it alongside the
 * scaffold test tag.
 */
private val containerColorKey = SemanticsPropertyKey<Color>("ContainerColor")

var SemanticsPropertyReceiver.containerColor by containerColorKey

/** Screen to show web content in android view
 *
 * @param url url to load in WebBrowserFragment
 * @param title title to set in WebBrowserFragment
 *
 * @see WebBrowserFragment
 * */
@Composable
fun WebBrowserFlowFragmentScreen(
    uiState: LoadState,
    bottomNavigationAnimationState: BottomNavigationAnimationState,
    url: String,
    title: String,
    urlSessionId: String,
    loadNewWindowsInFullScreen: Boolean,
    authenticate: Boolean = true,
    showCloseButton: Boolean = false,
    onBackTap: () -> Unit,
) {
    // Back presses go to onBackTap instead of the default back handling while this screen is in
    // composition.
    BackHandler(
        onBack = onBackTap,
    )
    val isCloseButtonVisible = showCloseButton
    // True only when showCloseButton is set and the hide has completed. Without a close button it
    // is always false, and the fragment is shown through the else branch.
    val isNavigationBarVisible = isNavigationBarVisible(isCloseButtonVisible, bottomNavigationAnimationState)
    // Loaded with a close button and Reset gives background. Loaded with the hide completed or no close
    // button gives onSurface. Either failure gives background.
    val containerColor = setScaffoldBackgroundColour(uiState, isCloseButtonVisible, isNavigationBarVisible)
    // Zero insets stop the scaffold padding for system bars; the Spacer below adds the status bar
    // gap only when no close button is shown.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("WebBrowserFragmentScaffoldTag")
            .semantics { this.containerColor = containerColor },
        containerColor = containerColor,
        contentWindowInsets = WindowInsets(0.dp),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // This condition matches the background case in setScaffoldBackgroundColour, so the spinner
            // is drawn over that colour while loaded.
            when {
                // Show spinner while the navigation bar is still animating out
                !isNavigationBarVisible && isCloseButtonVisible -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("WebBrowserFragmentSpinnerTag"),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingSpinner()
                    }
                }

                else -> {
                    // Status bar spacer when no close button is shown
                    if (!isCloseButtonVisible) {
                        Spacer(
                            modifier = Modifier.height(
                                WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                            ),
                        )
                    }
                    // In a close-button flow the fragment is added only after HideCompleted
                    // arrives.
                    AndroidFragment(
                        clazz = WebBrowserFragment::class.java,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("WebBrowserFlowFragmentTag"),
                        arguments = Bundle().apply {
                            // The close button follows isCloseButtonVisible.
                            putParcelable(
                                "WEB_BROWSER_FLOW_DATA_TAG",
                                StandardWebPage(
                                    title = title,
                                    url = url,
                                    useWebpageTitle = false,
                                    showToolbar = true,
                                    urlSessionId = urlSessionId,
                                    authenticate = authenticate,
                                    closeButton = if (isCloseButtonVisible) BarVisibility.Visible else BarVisibility.Gone,
                                    loadNewWindowsInFullScreen = loadNewWindowsInFullScreen,
                                    adjustForKeyboard = true,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}

// True once the bottom navigation has finished hiding in a flow that shows a close button
private fun isNavigationBarVisible(
    isCloseButtonVisible: Boolean,
    bottomNavigationAnimationState: BottomNavigationAnimationState,
): Boolean = isCloseButtonVisible && bottomNavigationAnimationState is BottomNavigationAnimationState.HideCompleted

@Composable
private fun setScaffoldBackgroundColour(
    uiState: LoadState,
    isCloseButtonVisible: Boolean,
    isNavigationBarVisible: Boolean,
): Color =
    when (uiState) {
        is LoadState.Loaded -> {
            when {
                // Navigation bar still animating out
                !isNavigationBarVisible && isCloseButtonVisible -> {
                    MaterialTheme.colorScheme.background
                }

                else -> {
                    MaterialTheme.colorScheme.onSurface
                }
            }
        }

        is LoadState.LoadFailure.Service,
        is LoadState.LoadFailure.Network,
        -> {
            // Failures use background regardless of the close button or animation state.
            MaterialTheme.colorScheme.background
        }
    }
