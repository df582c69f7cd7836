/*
 * Shows a car-insurance enquiry page in a WebView, after CarInsuranceViewModel resolves which URL
 * to open. loadResults asks the view model for a status. handleResponse then either loads the
 * returned URL, after setting device-payload cookies, or puts an ErrorFragment into flContent. The
 * WebViewClient reveals the page once it finishes, or shows an error screen if the main page or
 * its redirect target fails. Back presses and the close button both open a confirmation dialog
 * whose buttons are wired only between onResume and onPause, and closeRequested decides whether
 * confirming finishes the activity or carries on the back navigation.
 */
package carinsurance

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import analytics.ClosureConfirmation
import analytics.CloseButton
import analytics.NegativeActionButton
import analytics.PolicyRoutes
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import analytics.SiteImpressionEvent
import app.autosignin.AutoSignInStatus
import app.autosignin.ServiceSuccessResponse
import autosignin.ShowErrorStatus
import autosignin.ShowFormStatus
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.runIfAdded
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.webbrowser.bridge.AnalyticsWebInterface
import app.core.FingerprintRepository as Payload
import databinding.FragCarInsuranceEnquiryBinding
import app.deeplink.DeepLinkProvider
import app.auth.dialogs.TwoActionDialogFragment
import app.error.ErrorFragment
import app.error.NetworkError
import app.error.ServiceError
import app.identity.IdentityProvider
import app.platform.ListenerRegistry
import resources.R
import app.resources2.booleanArgument
import app.resources2.stringArgument
import ui.slideAndFadeInFromBottom
import app.ui2.viewBinding
import app.ui2.setOneShotClickListener
import java.net.URI
import java.net.URLEncoder

class CarInsuranceEnquiryFragment : ComponentFragment(R.layout.frag_car_insurance_enquiry) {
    private val binding by viewBinding(FragCarInsuranceEnquiryBinding::bind)

    /**
     * Receives every link whose path has both a results and an api segment, and the WebView does
     * not navigate to such links itself; the default discards them.
     */
    var urlInterceptor: (String) -> Unit = ::ignoreSelectedUrl

    /**
     * Must be set before a URL loads, because loadUrlInWebView passes every URL through its
     * resolveUrl.
     */
    lateinit var sessionCacheProvider: DeepLinkProvider

    /**
     * Must be set before onViewCreated, because configureWebView uses its identifier as the
     * WebView user agent.
     */
    lateinit var userAgentRepository: IdentityProvider
    private val viewModel: CarInsuranceViewModel by viewModels()
    private var enquiryId by stringArgument("")
    private var jumpToResults by booleanArgument(false)
    /**
     * Holds the last URL from a success response; the error callbacks match failing requests
     * against it, and it stays empty until the first success.
     */
    private var webviewUrl by stringArgument("")
    /**
     * Set when the main page or its redirect target fails, so that onPageFinished skips revealing
     * the WebView for that one load.
     */
    private var loadFailed = false

    /**
     * True while a back-press dialog is open, and cleared only by the dialog's negative button, so
     * a second back press is not turned into another dialog.
     */
    private var dialogShown = false

    /**
     * Chooses what the positive button does: true, set by the close button, finishes the activity;
     * false, set by a back press, continues the back navigation.
     */
    private var closeRequested = false

    private var dialogCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Back presses first step through the WebView history, and only when no history is left do
     * they open the confirmation dialog.
     */
    private val backPressedCallback = object : ListenerRegistry.Listener() {
        override fun handleOnBackPressed(): Boolean {
            if (binding.carInsuranceEnquiryWebview.canGoBack()) {
                binding.carInsuranceEnquiryWebview.goBack()
                return true
            }

            if (!dialogShown) {
                AppComponent.reportingService(this@CarInsuranceEnquiryFragment)
                    .onNavigate(SiteImpressionEvent(ClosureConfirmation))
                closeRequested = false
                TwoActionDialogFragment()
                    .show(parentFragmentManager, "")
                dialogShown = true

                return true
            }

            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureWebView()
        loadResults()
    }

    override fun onResume() {
        super.onResume()
        AppComponent.listenerRegistry(this).addListener(backPressedCallback)
        AppComponent.reportingService(this).onUrl(PolicyRoutes.carInsuranceEnquiry)
        // Registered non-recursively on the parent manager, which is where the dialog is shown,
        // and removed again in onPause; each time a dialog resumes its button lambdas are set
        // again.
        parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Hooks the confirmation dialog's buttons up to leaving or staying on this screen
                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    super.onFragmentResumed(fm, fragment)

                    if (fragment !is TwoActionDialogFragment) return

                    fragment.onPositiveClick = {
                        AppComponent.reportingService(fragment)
                            .onNavigate(SimpleInteraction(PositiveActionButton))

                        if (closeRequested) {
                            requireActivity().finish()
                        } else {
                            try {
                                // dialogShown is still true at this point, so the back callback
                                // returns false instead of opening another dialog; an
                                // IllegalStateException is only printed, which leaves the user on
                                // this screen.
                                requireActivity().onBackPressed()
                            } catch (exception: IllegalStateException) {
                                exception.printStackTrace()
                            }
                        }
                    }

                    // After the negative button, the next back press can open the dialog again.
                    fragment.onNegativeClick = {
                        AppComponent.reportingService(fragment)
                            .onNavigate(SimpleInteraction(NegativeActionButton))
                        dialogShown = false
                    }
                }
            }.also { dialogCallbacks = it },
            false
        )
    }

    private fun setupViews() {
        binding.appBarLayout.setOneShotClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        // Reports both the close tap and the dialog impression, then marks the request as a close
        // so that confirming finishes the activity.
        AppComponent.reportingService(this).onNavigate(SimpleInteraction(CloseButton))
        AppComponent.reportingService(this).onNavigate(SiteImpressionEvent(ClosureConfirmation))
        closeRequested = true
        TwoActionDialogFragment()
            .show(parentFragmentManager, "")
    }

    override fun onPause() {
        super.onPause()
        // Undoes both registrations made in onResume, so back presses and dialog buttons are only
        // handled while this fragment is resumed.
        AppComponent.listenerRegistry(this).removeListener(backPressedCallback)
        dialogCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        dialogCallbacks = null
    }

    /**
     * JavaScript and DOM storage are turned on for the page, textZoom 100 ignores the system font
     * scale, and the analytics bridge is exposed to scripts under its class's simple name.
     */
    private fun configureWebView() {
        binding.carInsuranceEnquiryWebview.settings.domStorageEnabled = true
        binding.carInsuranceEnquiryWebview.settings.javaScriptEnabled = true
        binding.carInsuranceEnquiryWebview.settings.textZoom = 100
        binding.carInsuranceEnquiryWebview.settings.userAgentString = userAgentRepository.identifier

        binding.carInsuranceEnquiryWebview.addJavascriptInterface(
            AnalyticsWebInterface(AppComponent.reportingService(this)),
            AnalyticsWebInterface::class.java.simpleName
        )
        val reviewListener = AppComponent.observeReviewLifecycle(this)

        binding.carInsuranceEnquiryWebview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean = handleUrl(request?.url?.toString())

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                handleUrl(url)

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // runIfAdded skips the work once the fragment is detached, while loadFailed is
                // reset outside it so the next load starts clean either way.
                runIfAdded {
                    if (!loadFailed) {
                        reloadSession()
                        revealWebView()
                    }
                }
                loadFailed = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                reviewListener.initiateReview()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Errors that arrive while the fragment is not resumed are dropped, and only
                // failures of the main page or its redirect target count; failed subresources
                // leave the page as it is.
                if (!isResumed) return
                // A transport error leads to the NetworkError screen, while an HTTP error status
                // leads to the ServiceError screen.
                if (request!!.url.isRedirectUrl()) {
                    loadFailed = true
                    showCarInsuranceForm()
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (!isResumed) return
                if (request!!.url.isRedirectUrl()) {
                    loadFailed = true
                    showErrorFragment()
                }
            }
        }
    }

    private fun showLoading() {
        runIfAdded { applyFragmentFlag(R.id.flContent) }
    }

    private fun showCarInsuranceForm() {
        runIfAdded {
            addCarInsuranceFragment()
        }
    }

    /**
     * Puts a NetworkError ErrorFragment into flContent, and its retry reruns loadResults from the
     * start.
     */
    private fun addCarInsuranceFragment() {
        childFragmentManager.beginTransaction().replace(
            R.id.flContent,
            ErrorFragment.newInstance(NetworkError).apply {
                retryAction =
                    ::reloadPage
            }
        ).commit()
    }

    private fun reloadSession() {
        runIfAdded { postWhenReady() }
    }

    private fun reloadPage() {
        loadResults()
    }

    private fun showErrorFragment() {
        runIfAdded {
            addErrorFragment()
        }
    }

    private fun revealWebView() {
        runIfAdded { revealWebViewNow() }
    }

    private fun revealWebViewNow() {
        binding.carInsuranceEnquiryWebview.slideAndFadeInFromBottom()
    }

    /**
     * Puts a ServiceError ErrorFragment into flContent, and its retry also reruns loadResults.
     */
    private fun addErrorFragment() {
        childFragmentManager.beginTransaction().replace(
            R.id.flContent,
            ErrorFragment.newInstance(ServiceError).apply {
                retryAction =
                    ::retryPage
            }
        ).commit()
    }

    private fun retryPage() {
        loadResults()
    }

    /**
     * Each call observes a new LiveData from the view model, so every retry resolves afresh;
     * jumpToResults true builds the URL from enquiryId, otherwise the view model's product URL is
     * used.
     */
    private fun loadResults() {
        showLoading()
        if (jumpToResults)
            viewModel.loadEnquiry(enquiryId).observe(viewLifecycleOwner) { response ->
                handleResponse(response)
            }
        else
            viewModel.getResponseData().observe(viewLifecycleOwner) { response ->
                handleResponse(response)
            }
    }

    private fun handleResponse(response: AutoSignInStatus) {
        // A success loads its URL, ShowFormStatus shows the NetworkError screen and
        // ShowErrorStatus shows the ServiceError screen.
        when (response) {
            is ServiceSuccessResponse -> loadWebUrl(response.url)
            is ShowFormStatus -> showCarInsuranceForm()
            is ShowErrorStatus -> showErrorFragment()
        }
    }

    private fun loadWebUrl(url: String) {
        // Stored before loading, so that the error callbacks can match failing requests against
        // this URL and its redirectUrl parameter.
        webviewUrl = url
        setSessionCookies(url) {
            loadUrlInWebView(url)
        }
    }

    private fun loadUrlInWebView(url: String) {
        // The WebView gets whatever resolveUrl returns, while webviewUrl keeps the unresolved URL.
        binding.carInsuranceEnquiryWebview.loadUrl(
            sessionCacheProvider.resolveUrl(url)
        )
    }

    // Hands the device payload to the page's origin as cookies before loading it
    private fun setSessionCookies(url: String, success: () -> Unit) {
        // Only a Payload result lets the page load; any other result shows the ServiceError screen
        // instead.
        val deviceInfoResult = AppComponent.deviceInfoRepository(this).platformContext
        if (deviceInfoResult is Payload) {
            val root = URI.create(url)
            // Cookies are set on the scheme plus the authority, so the port is kept and the path
            // and query are dropped.
            val cookieRoot = "${root.scheme}://${root.authority}"
            CookieManager.getInstance()
                .setCookie(cookieRoot, "payload".encodeCookie(deviceInfoResult.json))
            CookieManager.getInstance()
                .setCookie(cookieRoot, "cookie-policy-accepted=1")
            success()
        } else showErrorFragment()
    }

    private fun String.encodeCookie(cookie: String): String {
        // URLEncoder form-encodes, turning spaces into "+" and a literal "+" into %2B, so the
        // replace only affects spaces: "a b+c" becomes "a%20b%2Bc".
        return this + "=" + URLEncoder.encode(cookie, "UTF-8")
            .replace("+", "%20")
    }

    private fun ignoreSelectedUrl(url: String) = Unit

    private fun handleUrl(url: String?): Boolean {
        // A null URL returns false, so the WebView loads it as normal.
        if (url == null) return false

        val uri = url.toUri()

        // Both segments may appear anywhere in the path and in either order, so /quote/results/api
        // and /api/x/results both match; returning true stops the WebView from loading the link.
        return if (uri.isResultsApiUrl) {
            urlInterceptor(url)
            true
        } else false
    }

    private val Uri.isResultsApiUrl: Boolean
        get() = pathSegments.contains("results") && pathSegments.contains("api")

    // True for the loaded page itself or for the page it redirects to
    private fun Uri.isRedirectUrl(): Boolean {
        // Uri equality compares the whole string, so a different query or trailing slash does not
        // match, and with no redirectUrl parameter the second check compares against null and
        // fails.
        return this == webviewUrl.toUri() || this == webviewUrl.toUri()
            .getQueryParameter("redirectUrl")?.toUri()
    }

    companion object {
        fun newInstance(enquiryId: String, jumpToResults: Boolean): CarInsuranceEnquiryFragment {
            // Sets both values on the new instance before it is added.
            return CarInsuranceEnquiryFragment().apply {
                this.enquiryId = enquiryId
                this.jumpToResults = jumpToResults
            }
        }
    }
}
