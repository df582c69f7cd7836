/*
 * Loads a page by HTTP POST into a WebView, using the URL and body given to newInstance.
 * onViewCreated sets up JavaScript, the user agent and an analytics bridge, then resolves the URL
 * through the deep-link provider and posts the body. onResume reports the dispute web view route.
 */
package dispute

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.CreditReportRoutes
import app.deeplink.DeepLinkProvider
import app.identity.IdentityProvider
import app.resources2.R
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragDisputeWebViewBinding
import com.dalmefen.phoenix.webbrowser.bridge.AnalyticsWebInterface
import javax.inject.Inject

class DisputeWebViewFragment : ActionResult(R.layout.frag_dispute_web_view) {

    @Inject
    lateinit var userAgentRepository: IdentityProvider

    @Inject
    lateinit var sessionCacheProvider: DeepLinkProvider

    private val binding: FragDisputeWebViewBinding by viewBinding(FragDisputeWebViewBinding::bind)

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.disputeWebview)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webppViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the container only while resumed, so a page that finishes after the
                // fragment has paused or lost its view leaves the binding untouched.
                if (isResumed) {
                    binding.webContainer.visibility = VISIBILITY_GONE
                }
            }
        }

        binding.webView.webViewClient = webppViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.userAgentString = userAgentRepository.getIdentifier()
        // Page scripts reach the bridge as a global JavaScript object named after the class's
        // simple name, AnalyticsWebInterface.
        binding.webView.addJavascriptInterface(
            AnalyticsWebInterface(AppComponent.accessors.analytics(this)),
            AnalyticsWebInterface::class.java.simpleName
        )

        // Both arguments must exist. A fragment not built through newInstance fails here, in
        // requireArguments or at the non-null assertion.
        val url = requireArguments().getString(URL_KEY)!!
        val body = requireArguments().getString(BODY_KEY)!!
        // The body is sent as the POST payload, as UTF-8 bytes.
        binding.webView.postUrl(sessionCacheProvider.resolveUrl(url), body.toByteArray())
    }

    companion object FACTORY {
        private const val VISIBILITY_GONE = 8
        private const val URL_KEY = "URL_KEY"
        private const val BODY_KEY = "BODY_KEY"

        fun newInstance(url: String, body: String): DisputeWebViewFragment =
            DisputeWebViewFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same keys that onViewCreated reads back with getString.
                    putSerializable(URL_KEY, url)
                    putSerializable(BODY_KEY, body)
                }
            }
    }
}
