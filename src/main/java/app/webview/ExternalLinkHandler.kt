/*
 * Opens links outside the WebView. open hands the resolved URL to another app through a VIEW
 * intent, pinning web links to the default browser. If no app can take it, it falls back to the
 * in-app WebBrowser screen. openInAppBrowser goes straight to that screen, and each navigation
 * gets a fresh session id from uuidGeneratorService.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import app.deeplink.DeepLinkProvider
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import navigation.WebBrowser

internal class ExternalLinkHandler(
    private val navigationService: NavigationService,
    private val sessionCacheProvider: DeepLinkProvider,
    private val context: Context,
    private val uuidGeneratorService: UuidGeneratorService,
) : ExternalLinkOpener {
    private fun createViewIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)

    private fun createBrowserIntent(uri: Uri): Intent {
        // If no default browser resolves, setPackage(null) leaves the intent open to any matching
        // app.
        return Intent(Intent.ACTION_VIEW, uri).setPackage(findBrowserPackage())
    }

    // Package of the default app that opens plain web links, if any.
    private fun findBrowserPackage(): String? {
        // A bare https URL is resolved so the result is the default handler for web links in
        // general, not the handler for one site.
        val intent = Intent(Intent.ACTION_VIEW, "https://".toUri())
        val resolveInfo =
            context.packageManager.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY,
            )
        return resolveInfo?.activityInfo?.packageName
    }

    override fun open(url: String) {
        try {
            val uri = sessionCacheProvider.resolveUrl(url).toUri()
            val intent =
                if (url.startsWith("http")) {
                    createBrowserIntent(uri)
                } else {
                    createViewIntent(uri)
                }
            // NEW_TASK is needed because context need not be an Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // The fallback passes the original url, not the resolved one.
            navigationService.navigate(
                WebBrowser(
                    ExternalBrowserType(
                        url = url,
                        urlSessionId = uuidGeneratorService.generate(),
                    ),
                ),
            )
        }
    }

    override fun openInAppBrowser(url: String) {
        navigationService.navigate(
            WebBrowser(
                CustomTabBrowserType(url, uuidGeneratorService.generate()),
            ),
        )
    }
}
