/*
 * Shows a web page inside the app, starting from a URL passed as a fragment argument and resolved
 * through the injected DeepLinkProvider before loading. onViewCreated either wires the stepped web
 * view loader to hide the separate carInsuranceProviderLoader when it finishes, or hides the
 * stepped loader. It then configures the web view and loads the URL, in that order. The web view
 * client advances the stepped loader as pages start and finish, and shows each page URL as the app
 * bar subtitle. Between onResume and onPause a back listener is registered, so back presses walk
 * the web view's history.
 */
package carinsurance

import analytics.PolicyRoutes
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deeplink.DeepLinkProvider
import app.identity.IdentityProvider
import app.platform.ListenerRegistry
import app.resources2.R
import app.resources2.booleanArgument
import app.resources2.stringArgument
import app.ui2.hide
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragCarInsuranceProviderBinding
import com.dalmefen.phoenix.runIfAdded
import com.dalmefen.phoenix.webbrowser.bridge.AnalyticsWebInterface
import javax.inject.Inject

class CarInsuranceProviderFragment : ProviderComponentFragment(R.layout.fragment_web_view) {

    private val binding by viewBinding(FragCarInsuranceProviderBinding::bind)

    @Inject lateinit var userAgentRepository: IdentityProvider

    @Inject lateinit var sessionCacheProvider: DeepLinkProvider

    /**
     * Defaults to an empty string, and loadInitialUrl reassigns it, so later reads return the
     * resolved URL rather than the one passed to create.
     */
    private var url by stringArgument("")

    /**
     * When false, the stepped web view loader is hidden in onViewCreated and never advanced, so
     * its onFinish is never wired to hide the other loader.
     */
    private var progressViewEnabled by booleanArgument(true)

    // Consumes back presses while the web view still has history to go back to.
    private val backHandler = object : ListenerRegistry.BackListener {
        // Returns true only after stepping back in history; false leaves the press to whatever
        // else handles it.
        override fun onBackPressed() = if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    companion object {
        fun create(url: String, progressViewEnabled: Boolean = true) =
            CarInsuranceProviderFragment().apply {
                this.url = url
                this.progressViewEnabled = progressViewEnabled
            }
    }

    private fun configureWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = userAgentRepository.identifier

            addJavascriptInterface(
                AnalyticsWebInterface(AppComponent.accessors.getCustomerSupport(this@CarInsuranceProviderFragment)),
                AnalyticsWebInterface::class.java.simpleName
            )

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, pageUrl: String?) {
                    super.onPageFinished(view, pageUrl)
                    runIfAdded {
                        // Each page load advances the stepped loader three times in all: once when
                        // the page starts and twice here when it finishes.
                        binding.appBar.subtitle = pageUrl
                        if (progressViewEnabled) {
                            binding.carInsuranceProviderWebviewLoader.transitionToNextStep()
                            binding.carInsuranceProviderWebviewLoader.transitionToNextStep()
                        }
                    }
                }

                override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, pageUrl, favicon)
                    // runIfAdded keeps these callbacks from touching the binding once the fragment
                    // is no longer added.
                    runIfAdded {
                        binding.appBar.subtitle = pageUrl
                        if (progressViewEnabled) {
                            binding.carInsuranceProviderWebviewLoader.transitionToNextStep()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs as the stepped loader's onFinish callback and goes through runIfAdded, because that
     * callback can arrive after the fragment is removed.
     */
    private fun hideLoaderWhenFinished() {
        runIfAdded {
            hideLoader()
        }
    }

    private fun hideLoader() {
        binding.carInsuranceProviderLoader.hide()
    }

    private fun loadInitialUrl() {
        // The resolved URL is both stored and loaded, so the web view never sees the raw argument.
        url = sessionCacheProvider.resolveUrl(url)
        binding.webView.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the register call in onResume, so backHandler is active only while the
        // fragment is resumed.
        AppComponent.accessors.getCrashReporter(this).unregister(backHandler)
    }

    override fun onResume() {
        super.onResume()
        val accessors = AppComponent.accessors
        accessors.getCrashReporter(this).register(backHandler)
        accessors.getCustomerSupport(this).onUrl(PolicyRoutes.carInsuranceProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (progressViewEnabled) {
            binding.carInsuranceProviderWebviewLoader.onFinish = {
                hideLoaderWhenFinished()
            }
        } else {
            binding.carInsuranceProviderWebviewLoader.hide()
        }

        // configureWebView must run before loadInitialUrl, so the client, the user agent and the
        // JavaScript interface are already in place for the first page.
        configureWebView()
        loadInitialUrl()
    }
}
