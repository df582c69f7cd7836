/*
 * Hosts a WebBrowserFragment inside Compose. AndroidView creates a FragmentContainerView, and the
 * helper adds a fragment showing a StandardWebPage to it through the given fragment manager.
 * System back presses are sent to onBackTap.
 */
package app.settings.webview

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.webview.BarVisibility
import app.webview.StandardWebPage
import app.webview.WebBrowserFragment

@Composable
internal fun WebBrowserFlowFragmentScreen(
  modifier: Modifier,
  id: Int = android.R.id.content,
  fragmentManager: FragmentManager,
  url: String,
  title: String,
  urlSessionId: String,
  authenticate: Boolean = true,
  onBackTap: () -> Unit
) {

  BackHandler {
    onBackTap()
  }

  // The factory runs only when the view is first created, so later changes to the url, title or
  // session id do not reach the fragment.
  AndroidView(
    factory = { context ->
      createWebBrowserView(title, url, urlSessionId, authenticate, fragmentManager, id, context)
    },
    modifier = modifier
  )
}

private fun createWebBrowserView(
  title: String,
  url: String,
  urlSessionId: String,
  authenticate: Boolean,
  fragmentManager: FragmentManager,
  id: Int,
  context: Context
): FragmentContainerView {
  val webpage =
    StandardWebPage(
      title = title,
      url = url,
      urlSessionId = urlSessionId,
      authenticate = authenticate,
      closeButton = BarVisibility.BackButtonOnlyVisible
    )

  val fragment = WebBrowserFragment.create(webBrowserType = webpage)
  return FragmentContainerView(context).apply {
    // The container takes the same id the transaction adds into, so the fragment is placed in this
    // view.
    this.id = id
    val transaction = fragmentManager.beginTransaction()
    // The tag is the fragment class's simple name, and commit only schedules the transaction.
    transaction.add(id, fragment, WebBrowserFragment::class.java.simpleName)
    transaction.commit()
  }
}
