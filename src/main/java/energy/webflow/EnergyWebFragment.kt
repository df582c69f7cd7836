/*
 * Shows a web page in a WebView with JavaScript enabled, a custom user agent and an analytics
 * bridge, and asks for confirmation before leaving. The URL comes from create and passes through
 * sessionCacheProvider.resolveUrl before loading. While the fragment is resumed, a back-press
 * listener walks the WebView history first and otherwise opens TwoActionDialogFragment. That
 * dialog's buttons are wired by fragment lifecycle callbacks registered in onResume and removed in
 * onPause. The WebViewClient keeps the page behind a placeholder until it finishes, and shows a
 * network or service ErrorFragment with retry when the main page or its redirect target fails.
 */
package energy.webflow

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.ClosureConfirmation
import analytics.CloseButton
import analytics.EnergyEnquiryRoutes
import analytics.NegativeActionButton
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import analytics.SiteImpressionEvent
import app.auth.dialogs.TwoActionDialogFragment
import app.deeplink.DeepLinkProvider
import app.error.ErrorFragment
import app.error.NetworkError
import app.error.ServiceError
import app.identity.IdentityProvider
import app.platform.ListenerRegistry
import app.resources2.stringArgument
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.applyFragmentStyle
import com.dalmefen.phoenix.databinding.FragEnergyWebBinding
import com.dalmefen.phoenix.runIfAdded
import com.dalmefen.phoenix.webbrowser.bridge.AnalyticsWebInterface
import com.dalmefen.phoenix.postWhenReady

class EnergyWebFragment : BaseFragment(R.layout.frag_energy_web) {

    companion object Factory {
        /**
         * Build instances through create, since only it sets webviewUrl; a plain constructor call
         * leaves the argument at its default.
         */
        fun create(url: String) = EnergyWebFragment().apply {
            webviewUrl = url
        }
    }

    private val bindingDelegate = viewBinding(FragEnergyWebBinding::bind)
    private val binding by bindingDelegate
    private var webviewUrl by stringArgument("")
    /**
     * Both must be assigned before onViewCreated: setupWebView and loadWebviewUrl read them, and
     * reading a lateinit before assignment throws.
     */
    lateinit var userAgentRepository: IdentityProvider
    lateinit var sessionCacheProvider: DeepLinkProvider

    /**
     * Set by the error callbacks so that the next onPageFinished keeps the error view instead of
     * revealing the WebView; it is reset after every finished page.
     */
    private var loadFailed = false
    /**
     * Stops the back handler from stacking a second confirmation dialog; cleared by the negative
     * button or when the dialog is removed.
     */
    private var dialogShown = false
    /**
     * Kept so onPause can unregister the same object onResume registered; it is null while paused.
     */
    private var dialogCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * True when the dialog came from the close button, so confirming finishes the activity; false
     * when it came from back, so confirming replays back.
     */
    private var finishOnBack = false

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.apply {
            getCustomerSupport(this@EnergyWebFragment).onUrl(EnergyEnquiryRoutes.energyEnquiry)
            // This pairs with removeListener in onPause, so back handling applies only while this
            // fragment is resumed.
            getCrashReporter(this@EnergyWebFragment).addListener(backPressCallback)
            getDeepLinkRouter(this@EnergyWebFragment).start()
        }
        // Registered non-recursively, so only fragments shown directly in parentFragmentManager
        // are seen, which is where both dialogs are shown.
        parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Wires the close-confirmation dialog's buttons.
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fm, fragment)
                if (fragment is TwoActionDialogFragment) {
                    fragment.onPositiveClick = {
                        AppComponent.accessors.getCustomerSupport(fragment).onNavigate(SimpleInteraction(PositiveActionButton))
                        if (finishOnBack) {
                            requireActivity().finish()
                        } else {
                            // If onBackPressed throws IllegalStateException, the stack trace is
                            // printed and the click has no further effect.
                            try {
                                requireActivity().onBackPressed()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    fragment.onNegativeClick = {
                        AppComponent.accessors.getCustomerSupport(fragment).onNavigate(SimpleInteraction(NegativeActionButton))
                        dialogShown = false
                    }
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDestroyed(fm, fragment)
                if (fragment is TwoActionDialogFragment) {
                    // Clearing on destroy covers dismissals that use neither button, so a later
                    // back press can show the dialog again.
                    dialogShown = false
                }
            }
        }.also { dialogCallbacks = it }, false)
    }

    override fun onPause() {
        super.onPause()
        AppComponent.accessors.getCrashReporter(this).removeListener(backPressCallback)
        dialogCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        dialogCallbacks = null
    }

    private val backPressCallback = object : ListenerRegistry.BackPressListener() {
        override fun handleOnBackPressed(): Boolean {
            // The order matters: web history is used first, and the dialog appears only once the
            // WebView cannot go back. While the dialog is up, this listener returns false.
            return when {
                binding.webView.canGoBack() -> {
                    binding.webView.goBack()
                    true
                }
                !dialogShown -> {
                    AppComponent.accessors.getCustomerSupport(this@EnergyWebFragment).onNavigate(SiteImpressionEvent(ClosureConfirmation))
                    // The back path clears the flag, so confirming replays back instead of
                    // finishing, even after an earlier close-button dialog.
                    finishOnBack = false
                    TwoActionDialogFragment().show(parentFragmentManager, "")
                    dialogShown = true
                    true
                }
                else -> false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListener()
        setupWebView()

        loadWebviewUrl()
    }

    private fun bindClickListener() {
        binding.appBarLayout.setOnCloseClickListener {
            AppComponent.accessors.apply {
                getCustomerSupport(this@EnergyWebFragment).onNavigate(SimpleInteraction(CloseButton))
                getCustomerSupport(this@EnergyWebFragment).onNavigate(SiteImpressionEvent(ClosureConfirmation))
            }
            finishOnBack = true
            TwoActionDialogFragment().show(parentFragmentManager, "")
        }
    }

    private fun setupWebView() {
        binding.webView.settings.run {
            javaScriptEnabled = true
            // A fixed 100 percent keeps page text at the page's own size regardless of the system
            // font scale.
            textZoom = 100
            userAgentString = userAgentRepository.getIdentifier()
        }

        // The bridge is exposed to page scripts under the class's simple name, so page code must
        // call it by that name.
        binding.webView.addJavascriptInterface(
            AnalyticsWebInterface(AppComponent.accessors.getCustomerSupport(this@EnergyWebFragment)),
            AnalyticsWebInterface::class.java.simpleName
        )

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                runIfAdded {
                    // For example, if the main URL fails, onReceivedError sets loadFailed and
                    // shows the error view. The following finish skips the reveal and clears the
                    // flag, so a successful retry then reveals the WebView.
                    if (!loadFailed) {
                        showLoading()
                        showWebviewContainer()
                    }
                }
                loadFailed = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures on any other URL, such as subresources, are ignored, and so are errors
                // that arrive while the fragment is not resumed.
                if (isResumed && isErrorUrl(request!!.url)) {
                    loadFailed = true
                    showErrorFragment()
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, response)
                if (isResumed && isErrorUrl(request!!.url)) {
                    loadFailed = true
                    showHttpErrorFragment()
                }
            }
        }
    }

    private fun showLoading() = runIfAdded { postWhenReady() }

    private fun showPlaceholder() = runIfAdded { applyFragmentStyle(R.id.energy_web_container) }

    private fun showErrorFragment() {
        runIfAdded {
            childFragmentManager.beginTransaction().replace(R.id.energy_web_container, ErrorFragment.newInstance(NetworkError).also {
                // Retry goes back through loadWebviewUrl, which shows the placeholder again before
                // reloading.
                it.retryAction = { loadWebviewUrl() }
            }).commit()
        }
    }

    private fun showHttpErrorFragment() {
        runIfAdded {
            childFragmentManager.beginTransaction().replace(R.id.energy_web_container, ErrorFragment.newInstance(ServiceError).also {
                it.retryAction = { loadWebviewUrl() }
            }).commit()
        }
    }

    private fun showWebviewContainer() = runIfAdded { binding.webView.isVisible = true }

    private fun loadWebviewUrl() {
        showPlaceholder()
        // resolveUrl is applied on every load, while isErrorUrl compares against the unresolved
        // webviewUrl.
        binding.webView.loadUrl(sessionCacheProvider.resolveUrl(webviewUrl))
    }

    // Only failures of the loaded page itself, or of its redirect target, count.
    private fun isErrorUrl(errorUrl: Uri): Boolean {
        // For webviewUrl A?redirectUrl=B, a failure on A or on B returns true, and any other URL
        // returns false. Uri equality compares full strings, so a URL that differs in any
        // character does not match.
        val appliedUri = Uri.parse(webviewUrl)
        if (errorUrl != appliedUri) {
            val redirectUrl = appliedUri.getQueryParameter("redirectUrl")
            if (redirectUrl == null || errorUrl != Uri.parse(redirectUrl)) {
                return false
            }
        }
        return true
    }
}
