/*
 * Registers the web view destination in a Navigation graph and shows it on a dark background with
 * system bar padding. The route carries authenticate, the url, the title and the session id as
 * path segments. Each value is read back from the entry's arguments with a fallback.
 */
package app.settings.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.theme.ColorPalette

@Composable
fun WebViewRoute(
  url: String,
  title: String,
  urlSessionId: String,
  authenticate: Boolean = true,
  fragmentManager: FragmentManager,
  onBackTap: () -> Unit
) {
  WebBrowserFlowFragmentScreen(
    modifier = Modifier.background(ColorPalette.Night).systemBarsPadding(),
    fragmentManager = fragmentManager,
    url = url,
    title = title,
    urlSessionId = urlSessionId,
    authenticate = authenticate,
    onBackTap = onBackTap,
  )
}

fun NavGraphBuilder.registerWebViewRoute(
  fragmentManager: FragmentManager,
  onBackTap: () -> Unit
) {
  composable(
    route = "WebView/{authenticate}/{webpage}/{title}/{urlSessionId}",
    arguments = listOf(
      navArgument("webpage") { type = NavType.StringType },
      navArgument("title") {
        type = NavType.StringType
        nullable = true
      },
      navArgument("authenticate") {
        type = NavType.BoolType
        defaultValue = true
      },
      navArgument("urlSessionId") {
        type = NavType.StringType
        nullable = true
      },
    )

  ) { backStackEntry ->
    // Navigation has already decoded the url, so it is used as it arrives, like the title and
    // session id.
    val webpage = backStackEntry.arguments?.getString("webpage")
    val title = backStackEntry.arguments?.getString("title")
    // A missing bundle falls back to true, which matches the declared default.
    val authenticate = backStackEntry.arguments?.getBoolean("authenticate") ?: true
    val urlSessionId = backStackEntry.arguments?.getString("urlSessionId")
    // A missing url or session id becomes an empty string, and a missing title becomes a single
    // space.
    WebViewRoute(
      url = webpage ?: "",
      title = title ?: " ",
      urlSessionId = urlSessionId ?: "",
      authenticate = authenticate,
      fragmentManager = fragmentManager,
      onBackTap = onBackTap
    )
  }
}
