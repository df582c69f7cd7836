/*
 * Hosts a web page in a WebView whose address comes from the fragment argument and is resolved
 * through sessionCacheProvider on every resume. Link navigation inside the page is handed to other
 * apps via ACTION_VIEW. SSL errors and failing main-frame loads swap an ErrorFragment into
 * error_container. Its retry calls loadUrl, which removes that error child and reloads. The two
 * lateinit providers must be assigned before the view is created.
 */
package evderio

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.HomeRoutes
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragEvdeRioBinding
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.removeChildFragment
import com.dalmefen.phoenix.runIfAdded
import com.dalmefen.phoenix.runIfResumed
import com.dalmefen.phoenix.webbrowser.bridge.AnalyticsWebInterface
import core.R
import app.resources2.stringArgument
import app.deeplink.DeepLinkProvider
import app.error.ErrorFragment
import app.error.NetworkError
import app.identity.IdentityProvider
import app.ui2.viewBinding

class EvdeRioFragment : BaseEvdeRioFragment(R.layout.frag_down_for_maintenance) {

    private val binding by viewBinding(FragEvdeRioBinding::bind)
    /**
     * Argument-backed address as given to newInstance; loadUrl resolves it before loading.
     */
    private var url: String by stringArgument("")

    /**
     * Read in setUpWebView, so it must be set before onViewCreated or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userAgentRepository: IdentityProvider
    /**
     * Read in loadUrl, so it must be set before the first onResume.
     */
    lateinit var sessionCacheProvider: DeepLinkProvider

    companion object {
        fun newInstance(url: String): EvdeRioFragment {
            return EvdeRioFragment().apply {
                this.url = url
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // Replaces the whole default user agent string rather than appending to it.
            settings.userAgentString = userAgentRepository.identifier
            // Page scripts reach this bridge under the class's simple name as a global JavaScript
            // object.
            addJavascriptInterface(
                AnalyticsWebInterface(AppComponent.customerSupport(this@EvdeRioFragment)),
                AnalyticsWebInterface::class.java.simpleName,
            )
            // This client lives as long as the WebView and reaches back into the fragment for the
            // activity and child fragment manager.
            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean = openExternally(Uri.parse(url))
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = openExternally(request?.url)
                // Returning true stops the WebView from loading the link itself, so after the
                // initial loadUrl every followed link opens outside; a null uri returns false and
                // the WebView loads it.
                private fun openExternally(uri: Uri?) = uri?.let { requireActivity().startActivity(Intent(Intent.ACTION_VIEW, it)); true } ?: false

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Cancelling aborts the load instead of proceeding past the certificate error.
                    handler?.cancel()
                    // Callbacks can arrive after the fragment is detached, and touching
                    // childFragmentManager then would fail.
                    runIfAdded { replaceWithErrorScreen() }
                }
                // Network failures and HTTP error responses (such as a 404) share one path.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) = showErrorScreen(request)
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) = showErrorScreen(request)
                private fun showErrorScreen(request: WebResourceRequest?) = runIfAdded { request.handleMainFrameRequest() }

                // Only a failing main-frame load replaces the page with the error screen
                private fun WebResourceRequest?.handleMainFrameRequest() = this?.let { request ->
                    if (request.isForMainFrame) {
                        replaceWithErrorScreen()
                    }
                }

                private fun replaceWithErrorScreen() {
                    // replace leaves at most one error screen in the container even when several
                    // errors arrive.
                    childFragmentManager.beginTransaction().replace(
                        R.id.error_container,
                        ErrorFragment.newInstance(NetworkError).apply {
                            // Retry reruns loadUrl, which removes this error fragment before
                            // reloading.
                            retryAction = this@EvdeRioFragment::loadUrl
                        },
                    ).commit()
                }

                // Finished loads are ignored unless the fragment is resumed.
                override fun onPageFinished(view: WebView?, url: String?) = runIfResumed { onPageLoaded() }
                private fun onPageLoaded() = postWhenReady()
            }
        }
    }

    private fun loadUrl() {
        // The error screen is cleared first, so a retry shows the page again.
        removeChildFragment(R.id.error_container)
        binding.webView.loadUrl(sessionCacheProvider.resolveUrl(url))
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports the forced-upgrade route and then reloads the page from scratch.
        AppComponent.customerSupport(this).onUrl(HomeRoutes.forcedUpgrade)
        loadUrl()
    }
}
