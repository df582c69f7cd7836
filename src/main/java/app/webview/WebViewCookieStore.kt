/*
 * Backs the ErrorReporter calls with WebView state. reportError and logWarning write cookies for
 * the configured website, while runSafely wipes all WebView cookies and web storage.
 */
package app.webview

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.config.ConfigAppService
import app.config.WebsiteConfig

class WebViewCookieStore(
    private val configAppService: ConfigAppService,
) : ErrorReporter {
    override fun reportError(
        name: String,
        value: String,
    ) {
        // The cookie is set only inside withConfig's callback, against that config's
        // websiteBaseUrl.
        configAppService.withConfig { config -> setCookieForConfig(name, value, config) }
    }

    private fun setCookieForConfig(
        name: String,
        value: String,
        config: WebsiteConfig,
    ) {
        CookieManager.getInstance()
            .setCookie(config.websiteBaseUrl, "$name=$value")
    }

    override fun runSafely(completed: () -> Unit) {
        // Posted to the main looper, since the cookie-removal callback needs a thread with a
        // Looper.
        Handler(Looper.getMainLooper()).post {
            clearAllCookiesAndStorage(completed)
        }
    }

    override fun logWarning(name: String) {
        configAppService.withConfig { config -> expireCookie(name, config) }
    }

    private fun expireCookie(
        name: String,
        config: WebsiteConfig,
    ) {
        // Writes the name with an empty value; no expiry attribute is sent.
        CookieManager.getInstance().setCookie(config.websiteBaseUrl, "$name=;")
    }

    private fun clearAllCookiesAndStorage(function: () -> Unit) {
        // completed runs from the cookie-removal callback; storage deletion starts right after and
        // gives no completion signal.
        CookieManager.getInstance().removeAllCookies { function() }
        WebStorage.getInstance().deleteAllData()
    }
}
