package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.logging.LogFacade
import app.logging.LogcatLogger
import app.resources2.booleanArgument
import app.resources2.parcelableArgument
import app.resources2.stringArgument
import app.identity.IdentityProvider
import app.deeplink.DeepLinkProvider
import app.auth.dialogs.TwoActionDialogFragment
import app.error.ErrorFragment
import app.error.NetworkError
import app.error.ServiceError
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.setOneShotClickListener
import app.ui2.show
import app.ui2.viewBinding
import analytics.ClosureConfirmation
import analytics.CloseButton
import analytics.NegativeActionButton
import analytics.PositiveActionButton
import analytics.ScreenActions
import analytics.SimpleInteraction
import analytics.SiteImpressionEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.FragWebViewBinding
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.isNotBlankText
import com.dalmefen.phoenix.isViewReady
import com.dalmefen.phoenix.elleza.DpopBondsmithRepository
import com.dalmefen.phoenix.runIfAdded
import com.dalmefen.phoenix.webbrowser.bridge.AnalyticsWebInterface
import downloads.BlobDownloaderInterface
import javax.inject.Inject
import org.json.JSONObject
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * [Fragment] that shows a URL or HTML content inside a web view, with an optional toolbar,
 * close button and keyboard adjustment.
 */
class WebViewFragment : HiltFragmentCompat(R.layout.frag_web_view), ProgressPresenter.ProgressView {
    private val binding by viewBinding(FragWebViewBinding::bind)

    /**
     * Set when an error screen was shown during the current load; onPageFinished reads it to keep
     * that screen visible, then resets it so the next load starts clean.
     */
    private var loadFailed = false

    /**
     * True while the back-press confirmation dialog is pending, so further back presses close
     * directly instead of opening a second dialog; the dialog's negative button clears it.
     */
    private var closingFragment = false
    /**
     * Selects what the dialog's positive button does: true finishes the activity, false either
     * returns to the initial state or re-dispatches a back press.
     */
    private var closeRequested = false
    /**
     * Registered in onResume only when confirmClosure is set and unregistered in onPause, so at
     * most one registration is active at a time.
     */
    private var closureCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    @Inject
    lateinit var userAgentRepository: IdentityProvider

    @Inject
    lateinit var sessionCacheProvider: DeepLinkProvider

    @Inject
    lateinit var analyticsService: ScreenActions

    @Inject
    lateinit var dpopRepository: DpopBondsmithRepository

    @Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCase

    /**
     * Receives the WebView after configureWebView and before any content is loaded, so the host
     * sees the final settings and clients.
     */
    lateinit var onViewCreated: ((WebView) -> Unit)
    /**
     * Called from every WebViewClient.onPageStarted once the view is ready, after the toolbar and
     * blob hook are updated.
     */
    lateinit var onPageStarted: (() -> Unit)
    /**
     * Invoked on back press when the parent manager holds more than one fragment, and after a PDF
     * download when auto-close is enabled.
     */
    lateinit var onCloseWebViewFragment: (() -> Unit)
    /**
     * Receives the window-creation message and the tapped link (possibly null) for non-dialog
     * windows that are not PDF links; the host must complete the message.
     */
    lateinit var onNewWindow: ((Message, String?) -> Unit)
    /**
     * Counts DPoP retry attempts per URL so a failing request is not retried forever; entries are
     * removed when the page finishes or when retries run out.
     */
    private val urlVisitCounter = UrlVisitCounter()

    /**
     * Both view models are activity-scoped, so error and load state are shared with other
     * fragments of the same activity.
     */
    private val navViewModel by activityViewModels<PageViewModel>()
    private val webViewModel by activityViewModels<DownloadViewModel>()

    /**
     * Receives the new URL when navigation leaves a chat-bot page; that navigation is cancelled
     * even with the default no-op handler, because handleAutoSignInRedirect still returns true.
     */
    var urlOverrideHandler: (String) -> Unit = {}

    /**
     * Optional WebView configuration.
     */
    private var toolbarTitle by stringArgument("")
    private var useWebpageTitle by booleanArgument(false)
    private var toolbarVisibile by booleanArgument(true)
    private var showBackButton by booleanArgument(false)
    private var urlInToolbar by booleanArgument(false)
    /**
     * Gone hides both close buttons; Visible shows the toolbar action button or, with the toolbar
     * hidden, the standalone button; VisibleWithBackButton only affects the toolbar.
     */
    private var closeButton by parcelableArgument<BarVisibility>(BarVisibility.Gone)
    private var confirmClosure by booleanArgument(false)
    private var urlSessionId by stringArgument("")
    private var urlId by stringArgument("")
    /**
     * Replaced by the session-resolved form on each load, so later comparisons and retries use
     * that form rather than the value passed to newInstance.
     */
    private var webviewUrl by stringArgument("")
    private var webviewContent by stringArgument("")
    /**
     * An empty value disables close-URL matching, since isCloseUrl requires it to be non-blank.
     */
    private var closeUrl by stringArgument("")
    private var canAutoCloseWebViewFragment by booleanArgument(false)
    /**
     * Also decides whether onDestroyView undoes the keyboard padding and soft input mode.
     */
    private var adjustForKeyboard by booleanArgument(false)

    /**
     * Presenter that reports page load progress back to this fragment.
     */
    private val bridgeHelper: ProgressPresenter by lazy { createNavigationHelper() }
    /**
     * This fragment is the ProgressView, so progress forwarded to the presenter returns through
     * setProgress and hide; the lazy delegate creates it on the first progress event.
     */
    private fun createNavigationHelper(): ProgressPresenter {
        return ProgressPresenter(this, MainThreadScheduler)
    }

    /**
     * Handles back presses in this order: web history first, then the closure dialog, then closing
     * or handing the press on.
     */
    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else if (confirmClosure && !closingFragment) {
                closeFragmentWithAnalytics()
            } else {
                // With more than one fragment the host closes this one; otherwise the callback
                // disables itself before re-dispatching, since an enabled callback would receive
                // that same press again. onResume enables it again.
                if (parentFragmentManager.fragments.size > 1) onCloseWebViewFragment()
                else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Resolves the stored URL through the session provider, stores the result and loads it.
     */
    private fun loadUrlInWebView() {
        LogcatLogger.logDebugMessage("WVF: Loading url: $webviewUrl for sessionId: $urlSessionId")
        // webviewUrl is overwritten with the session-bearing URL. Later redirect and auto-sign-in
        // checks compare against that form, and a retry passes it through resolveUrl again.
        webviewUrl = sessionCacheProvider.resolveUrl(webviewUrl)
        binding.webview.loadUrl(webviewUrl)
    }

    private fun noOpAction() {
    }

    /**
     * Wraps the error text sent from the page's JavaScript in an Exception so the shared view
     * model can report it.
     */
    private fun reportJsException(message: String?) {
        webViewModel.reportError(Exception(message))
    }

    /**
     * Receives the data URL built by the page script and lets the view model save it with the
     * current activity.
     */
    private fun handleBase64Download(base64: String, mime: String?, file: String?) {
        webViewModel.downloadBase64(requireActivity(), base64, mime, file)
    }

    /**
     * Blob URLs can only be read inside the page, so a script fetches the blob, turns it into a
     * data URL with FileReader and returns it through BlobDownloaderInterface.download. If the
     * fetch throws, it falls back to window._lastBlob, which injectBlobHook records; if neither is
     * available it reports an error through the interface.
     */
    private fun downloadBlobUrl(url: String, mimetype: String?, contentDisposition: String?) {
        // Quoting turns the URL into a JavaScript string literal, so quotes or backslashes in it
        // cannot end the literal and change the script.
        val urlLiteral = JSONObject.quote(url)
        // Each value is JSON-quoted once into a JS literal, so for mimetype application/pdf the
        // script gets application/pdf itself (the literal's \/ reads back as /). A null becomes
        // the empty string.
        val safeMime = JSONObject.quote(mimetype ?: "")
        val safeFile = JSONObject.quote(contentDisposition ?: "")
        val js = """
            (async function() {
                try {
                    const response = await fetch($urlLiteral);
                    const blob = await response.blob();
                    const reader = new FileReader();
                    reader.onloadend = function() {
                        BlobDownloaderInterface.download(reader.result, $safeMime, $safeFile);
                    };
                    reader.readAsDataURL(blob);
                    return;
                } catch(e) {}
                if (window._lastBlob) {
                        const reader2 = new FileReader();
                        reader2.onloadend = function() {
                            BlobDownloaderInterface.download(reader2.result, $safeMime, $safeFile);
                        };
                        reader2.readAsDataURL(window._lastBlob);
                        return;
                    }
                BlobDownloaderInterface.error('Blob fetch failed');
            })();
        """.trimIndent()
        // No result callback is needed, because the script delivers its outcome asynchronously
        // through the JavaScript interface.
        binding.webview.evaluateJavascript(js, null)
    }

    /**
     * Tracks whether the WindowInsets listener has been set
     */
    private var insetsListenerSet = false

    /**
     * Sets up WindowInsets to handle the standalone close button margin.
     * This keeps the close button clear of the system bars and display cutout.
     * Also handles IME (keyboard) insets for WebView adjustment.
     */
    private fun setupKeyboardInsets() {
        // One listener serves two separate tasks, keyboard padding and the standalone close button
        // margin, and it returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets: WindowInsetsCompat ->
            if (adjustForKeyboard) {
                val imeInsets = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                val keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

                // Both checks must pass; with an 800 px keyboard visible the WebView is lifted 800
                // px and padded 800 px at the bottom, and any other case undoes this.
                if (imeInsets && keyboardHeight.bottom > 0) {
                    applyKeyboardPadding(keyboardHeight.bottom)
                } else {
                    resetKeyboardPadding()
                }
            }
            // The margin matters only when the standalone button is on screen, which
            // applyToolbarUi allows only with the toolbar hidden and closeButton Visible.
            if (!toolbarVisibile && closeButton == BarVisibility.Visible) {
                val systemBarsInsets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout(),
                )
                // Converts 2 dp to pixels: at density 3.0 this gives 6, so with a 72 px status bar
                // inset the top margin becomes 78 px.
                val paddingPx = (2 * resources.displayMetrics.density).toInt()

                val footerContainer = binding.webviewStandaloneCloseBtn
                val layoutParams = footerContainer.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = systemBarsInsets.top + paddingPx

                // Reassigning the params object triggers a new layout, which changing the margin
                // field alone does not.
                footerContainer.layoutParams = layoutParams
            }

            windowInsets
        }

        // Stops applyToolbarUi from installing the listener again; onDestroyView clears the flag
        // so a recreated view gets a new listener.
        insetsListenerSet = true
    }

    /**
     * Stores the original soft input mode to restore it later
     */
    private var savedSoftInputMode: Int? = null

    /**
     * Sets up keyboard adjustment for the WebView.
     * This forces adjustResize behavior and sets up IME inset listeners.
     */
    private fun setupKeyboardAdjustment() {
        // Failures are only logged, so the screen still works without keyboard adjustment.
        try {
            val window = requireActivity().window
            if (window != null) {
                // Save the original soft input mode
                savedSoftInputMode = window.attributes.softInputMode

                // Force adjustResize mode
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                )

                // Set up IME inset listener to adjust WebView padding
                setupKeyboardInsets()

                // Request insets to be dispatched to ensure listener fires
                ViewCompat.requestApplyInsets(binding.root)
            }
        } catch (e: Exception) {
            // The saved mode stays null if the failure came before it was stored, and
            // restoreSoftInputMode then does nothing.
            LogFacade.warn("Error setting up keyboard adjustment: ${e.message}")
        }
    }

    /**
     * Beyond the check, a match finishes the whole activity. The match is by prefix, so a URL that
     * continues the close URL with a query string also counts.
     */
    private fun isCloseUrl(url: String?): Boolean {
        if (closeUrl.isNotBlank() && url?.startsWith(closeUrl) == true) {
            requireActivity().finish()
            return true
        }
        return false
    }

    /**
     * Only URLs the view model recognises as PDFs are handled, by downloading them; every other
     * URL returns false so the caller's next handler runs.
     */
    private fun openExternalUrl(url: String?, autoCloseWebViewFragment: Boolean = false): Boolean {
        if (url != null && webViewModel.isPdfUrl(url)) {
            webViewModel.downloadUrl(requireActivity(), url)
            if (autoCloseWebViewFragment) onCloseWebViewFragment()
            return true
        }
        return false
    }

    /**
     * Main-frame requests always count. A subresource or null request counts only when its URL
     * equals the redirectUrl query parameter of the stored URL, and never when that parameter is
     * absent.
     */
    private fun isRedirectRequest(request: WebResourceRequest?): Boolean {
        val webviewUri = Uri.parse(webviewUrl)
        val requestUrl = request?.url

        if (request == null || !request.isForMainFrame) {
            val redirectUrl = webviewUri.getQueryParameter("redirectUrl") ?: return false
            return requestUrl == Uri.parse(redirectUrl)
        }

        return true
    }

    /**
     * Shows the bar on every update, because hide may have hidden it after an earlier load.
     */
    private fun updateProgress(progress: Int) {
        val progressBar = binding.webviewLoading
        progressBar.show()
        progressBar.setProgress(progress)
    }

    /**
     * Marks the shared state as a network failure and shows a network ErrorFragment whose retry
     * reloads the content; replace keeps at most one error fragment in the container.
     */
    private fun showInfoFragment() {
        binding.webviewErrorContainer.visibility = View.VISIBLE
        navViewModel.setError(LoadState.LoadFailure.Network)
        val errorDialog = ErrorFragment.newInstance(NetworkError)
        errorDialog.retryAction = ::handleError
        childFragmentManager
            .beginTransaction()
            .replace(R.id.webview_error_container, errorDialog)
            .commit()
    }

    /**
     * Same as showInfoFragment, but records a service failure and shows a service error.
     */
    private fun showErrorFragment() {
        binding.webviewErrorContainer.visibility = View.VISIBLE
        navViewModel.setError(LoadState.LoadFailure.Service)
        val errorDialog = ErrorFragment.newInstance(ServiceError)
        errorDialog.retryAction = ::handleError
        childFragmentManager
            .beginTransaction()
            .replace(R.id.webview_error_container, errorDialog)
            .commit()
    }

    /**
     * Reads the url key that requestFocusNodeHref puts into the message's data bundle; the result
     * is null when the focused node carries no link.
     */
    private fun getHitTestUrl(view: WebView): String? {
        @Suppress("DEPRECATION")
        val result = view.handler.obtainMessage()
        view.requestFocusNodeHref(result)
        return result.data.getString("url")
    }

    /**
     * Called from WebView callbacks as well as onViewCreated, so the UI work is wrapped in
     * runIfAdded.
     */
    private fun applyToolbarTitle(url: String?) {
        runIfAdded { applyToolbarUi(url) }
    }

    /**
     * Runs again on every page start, so buttons, title and subtitle follow the current URL and
     * the click listeners are set again each time.
     */
    private fun applyToolbarUi(url: String?) {
        if (toolbarVisibile) {
            binding.webviewAppbar.apply {
                show()
                title = toolbarTitle
                if (urlInToolbar && url.isNotBlankText()) subtitle = url
                if (closeButton == BarVisibility.Visible ||
                    closeButton == BarVisibility.VisibleWithBackButton
                ) {
                    // The action button is offered for both Visible and VisibleWithBackButton,
                    // while the standalone button below is used only for Visible.
                    hasActionButton = true
                    setActionButtonClickListener { onBackButtonClicked(it) }
                } else {
                    hasActionButton = false
                }
                if (showBackButton) showBackButton()
            }
            binding.webviewStandaloneCloseBtn.makeInvisible()
        } else {
            binding.webviewAppbar.hide()
            if (closeButton == BarVisibility.Visible) {
                binding.webviewStandaloneCloseBtn.show()
                // The keyboard setup may already have installed the inset listener; otherwise it
                // is installed here so the button's top margin clears the system bars.
                if (!insetsListenerSet) {
                    setupKeyboardInsets()
                    ViewCompat.requestApplyInsets(binding.root)
                }
                binding.webviewStandaloneCloseBtn.setOneShotClickListener { onCloseButtonClicked(it) }
            } else {
                binding.webviewStandaloneCloseBtn.makeInvisible()
            }
        }
    }

    /**
     * With confirmation, closeRequested is set to true so the dialog's positive button finishes
     * the activity; without confirmation the activity finishes at once.
     */
    private fun onBackButtonClicked(it: View) {
        if (confirmClosure) {
            analyticsService.onNavigate(SimpleInteraction(CloseButton))
            analyticsService.onNavigate(SiteImpressionEvent(ClosureConfirmation))
            closeRequested = true
            TwoActionDialogFragment().show(parentFragmentManager, "")
        } else {
            requireActivity().finish()
        }
    }

    /**
     * closeRequested is set to false, so the positive button goes to the initial-state branch,
     * which matches this button's only configuration: toolbar hidden with closeButton Visible.
     */
    private fun onCloseButtonClicked(it: View) {
        if (confirmClosure) {
            analyticsService.onNavigate(SimpleInteraction(CloseButton))
            analyticsService.onNavigate(SiteImpressionEvent(ClosureConfirmation))
            closeRequested = false
            TwoActionDialogFragment().show(parentFragmentManager, "")
        } else {
            navViewModel.loadInitialState()
        }
    }

    /**
     * Hides the error container and clears the shared error state once a page has loaded without
     * failing.
     */
    private fun hideLoadingState() {
        binding.webviewErrorContainer.visibility = View.GONE
        navViewModel.clearError()
    }

    private fun setTitleIfToolbarVisible(title: String) {
        runIfAdded { setToolbarTitleIfVisible(title) }
    }

    /**
     * The page title is dropped when the toolbar is hidden.
     */
    private fun setToolbarTitleIfVisible(title: String) {
        if (toolbarVisibile) binding.webviewAppbar.title = title
    }

    /**
     * Enables cookies, including third-party ones for this WebView, plus JavaScript, DOM storage
     * and multiple windows, so window.open and new-window links reach onCreateWindow instead of
     * loading in place.
     */
    private fun configureWebView() {
        CookieManager.getInstance().setAcceptCookie(true)

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)

        binding.webview.settings.run {
            setDatabaseEnabled(true)
            domStorageEnabled = true
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            userAgentString = userAgentRepository.identifier
            setSupportMultipleWindows(true)
        }

        // Each interface is exposed under its class's simple name; the scripts in downloadBlobUrl
        // and injectBlobHook call BlobDownloaderInterface by that name, so renaming the class
        // breaks them.
        binding.webview.addJavascriptInterface(
            AnalyticsWebInterface(analyticsService),
            AnalyticsWebInterface::class.java.simpleName,
        )

        // The first callback does nothing, the second forwards error text from the page, and the
        // trailing one receives the data URL, MIME type and file name.
        binding.webview.addJavascriptInterface(
            BlobDownloaderInterface(
                { noOpAction() },
                { e -> reportJsException(e) },
            ) { base64, mime, file ->
                handleBase64Download(base64, mime, file)
            },
            BlobDownloaderInterface::class.java.simpleName,
        )

        binding.webview.setWebViewClient(
            object : WebViewClient() {
                private val logPrefix = "WVF: "

                // Both overloads go through one handler, so navigation behaves the same on API
                // levels that call either one.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return handleUrlOverride(view, request.url.toString())
                }

                @Suppress("Deprecation")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return handleUrlOverride(view, url)
                }

                /**
                 * Returns true when one of the URL handlers took over the navigation.
                 */
                private fun handleUrlOverride(view: WebView, url: String): Boolean {
                    // A torn-down view returns false, so the WebView keeps its default handling
                    // and no fragment state is touched.
                    val isDestroyed = !this@WebViewFragment.isViewReady
                    if (isDestroyed) return false

                    // The handlers are tried in order and the first that returns true cancels the
                    // WebView's own load, so later ones do not run; a PDF link is never checked
                    // against the close URL.
                    return openExternalUrl(url, canAutoCloseWebViewFragment) ||
                        isCloseUrl(url) ||
                        MfaUrlRewriter(dpopRepository, isFeatureEnabledUseCase).loadWithMfaIfRequired(
                            view,
                            Uri.parse(url),
                        ) ||
                        handleAutoSignInRedirect(
                            webviewUrl,
                            url,
                        )
                }

                /**
                 * Forwards the new url to the override handler when navigation leaves a
                 * chat-bot page.
                 */
                private fun handleAutoSignInRedirect(
                    currentUrl: String,
                    newUrl: String
                ): Boolean {
                    // Compares against the stored URL, not the page currently shown, so this fires
                    // whenever the fragment was opened on a chat-bot page, directly or through an
                    // autosignin redirectUrl, and the new URL is not one.
                    val wasSpecialPath = isSpecialPath(currentUrl)
                    val isSpecialPath = isSpecialPath(newUrl)
                    // If it redirects from a special path to a non special path
                    if (wasSpecialPath && !isSpecialPath) {
                        urlOverrideHandler(newUrl)
                        return true
                    }
                    return false
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)

                    LogcatLogger.logDebugMessage("$logPrefix onLoadResource url: $url")
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    super.onPageFinished(view, url)

                    LogcatLogger.logDebugMessage("$logPrefix onPageFinished url: $url")

                    // Checked before the title and error state are touched, because this callback
                    // can still arrive after the view is destroyed.
                    val isDestroyed = !this@WebViewFragment.isViewReady
                    if (isDestroyed) return

                    if (useWebpageTitle) {
                        view?.title?.let { setTitleIfToolbarVisible(it) }
                    }
                    runIfAdded {
                        // An error shown during this load stays visible; only a clean load hides
                        // the container.
                        if (!loadFailed) hideLoadingState()
                    }
                    // Cleared after use so the next load does not inherit this failure.
                    loadFailed = false
                    // A finished page ends its retry sequence, so a later error on the same URL
                    // starts counting again.
                    urlVisitCounter.removeVisit(url)
                }

                // Each new page gets a fresh JavaScript context, so the blob hook is injected
                // again; its own flag prevents a double install within one page.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    LogcatLogger.logDebugMessage("$logPrefix onPageStarted url: $url")
                    if (!this@WebViewFragment.isViewReady) return

                    applyToolbarTitle(url)
                    injectBlobHook(view)
                    onPageStarted()
                }

                @Suppress("OVERRIDE_DEPRECATION")
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Network-level failures show the network error only for the main frame or the
                    // redirect target; failing subresources are only logged.
                    super.onReceivedError(view, request, error)

                    LogcatLogger.logWarning(
                        "$logPrefix onReceivedError request: ${request?.url}, error: ${error?.errorCode} ${error?.description}",
                    )

                    val destroyed = !this@WebViewFragment.isViewReady
                    if (destroyed) return
                    if (isRedirectRequest(request)) {
                        loadFailed = true
                        showInfoFragment()
                    }
                }

                // HTTP errors from DPoP URIs with MFA enabled are retried through the MFA
                // rewriter; other HTTP errors show the service error only for the main frame or
                // the redirect target.
                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    val destroyed = !this@WebViewFragment.isViewReady
                    if (destroyed) return
                    val url = request.url

                    LogcatLogger.logWarning("$logPrefix onReceivedHttpError request: $url, errorResponse: ${errorResponse?.statusCode} ${errorResponse?.reasonPhrase}")

                    // Attempts with a count below 4 are retried and recorded; from 4 onward the
                    // error is shown, the counter is cleared and the failure is reported to
                    // Crashlytics.
                    val visitCount = urlVisitCounter.nextVisitCount(url)

                    if (dpopRepository.isBondsmithUri(request.url) &&
                        isFeatureEnabledUseCase(FeatureFlag.MultiFactorAuthenticationEnabled)
                    ) {
                        if (visitCount < 4) {
                            LogcatLogger.logWarning("$logPrefix detected DPoP error, retrying with DPoP proof. Attempt $visitCount.")
                            // We retry the request with DPoP proof, we keep track of the visit count to avoid infinite retry loops.
                            MfaUrlRewriter(dpopRepository, isFeatureEnabledUseCase).loadWithMfaIfRequired(
                                view,
                                request.url,
                            )
                            urlVisitCounter.recordVisit(url)
                        } else {
                            loadFailed = true
                            showErrorFragment()
                            // Clear the counter after retries were exhausted.
                            urlVisitCounter.removeVisit(url.toString())
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("Max retries DPoP error on $url with ${errorResponse?.statusCode} and ${errorResponse?.reasonPhrase}"),
                            )
                        }
                    } else if (isRedirectRequest(request)) {
                        loadFailed = true
                        showErrorFragment()
                    }
                }

                // Only logs; returning the default response leaves every request to the WebView.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    LogcatLogger.logDebugMessage("$logPrefix shouldInterceptRequest request: ${request?.method} ${request?.url}")
                    return super.shouldInterceptRequest(view, request)
                }
            },
        )

        binding.webview.webChromeClient =
            object : WebChromeClient() {
                // Dialog windows get the default handling. For other windows a PDF link is
                // downloaded, anything else goes to the host with the message, and returning true
                // tells the WebView the window request was taken over.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    if (!this@WebViewFragment.isViewReady) return false
                    if (isDialog) {
                        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    }
                    val href = getHitTestUrl(view)
                    if (!openExternalUrl(href)) onNewWindow(resultMsg, href)
                    return true
                }

                // Progress goes through the presenter, which then calls setProgress or hide on
                // this fragment.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (!this@WebViewFragment.isViewReady) return

                    bridgeHelper.updateProgress(newProgress)
                }
            }

        // Blob URLs are read by script inside the page; other URLs go to openExternalUrl, which
        // acts only on PDFs, so other downloads are ignored, as are null URLs.
        binding.webview.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
            if (url != null) {
                if (url.startsWith("blob:")) {
                    downloadBlobUrl(url, mimetype, contentDisposition)
                } else {
                    openExternalUrl(url)
                }
            }
        }
    }

    /**
     * Injects JavaScript hook to intercept blob creation.
     */
    private fun injectBlobHook(webView: WebView?) {
        // Wraps URL.createObjectURL so the last blob created is kept in window._lastBlob for the
        // fallback in downloadBlobUrl, and the interface is notified. The original function is
        // still called, so the page gets its URL as before.
        webView?.evaluateJavascript(
            """(function() {
    if (window.__blobHookInstalled) return;
    window.__blobHookInstalled = true;

    const orig = URL.createObjectURL;
    URL.createObjectURL = function(blob) {
        window._lastBlob = blob;
        try { BlobDownloaderInterface.onDownloadPreparing(); } catch(e) {}
        return orig.call(URL, blob);
    };
})();""",
            null,
        )
    }

    /**
     * Called by the presenter; runIfAdded keeps it from touching the binding after the fragment
     * leaves.
     */
    override fun hide() {
        runIfAdded { hideProgressBar() }
    }

    private fun hideProgressBar() {
        val progressBar = binding.webviewLoading
        progressBar.hide()
    }

    /**
     * Called by the presenter with each progress value; updateProgress shows the bar again if it
     * was hidden.
     */
    override fun setProgress(progress: Int) {
        runIfAdded { updateProgress(progress) }
    }

    /**
     * Reached from a back press with confirmation on. Setting closingFragment means that when the
     * positive button re-dispatches the back press, the callback closes instead of showing this
     * dialog again.
     */
    fun closeFragmentWithAnalytics() {
        analyticsService.onNavigate(SiteImpressionEvent(ClosureConfirmation))
        closeRequested = false
        TwoActionDialogFragment().show(parentFragmentManager, "")
        closingFragment = true
    }

    /**
     * The flag is reset for every view, but the listener and keyboard state are undone only when
     * keyboard adjustment was requested.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        insetsListenerSet = false

        if (adjustForKeyboard) {
            try {
                ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
                binding.webview.translationY = 0f
                binding.webview.setPadding(0, 0, 0, 0)

                // Restore the original soft input mode
                restoreSoftInputMode()
            } catch (e: Exception) {
                LogFacade.warn("Error cleaning up keyboard adjustment: ${e.message}")
            }
        }
    }

    /**
     * Resets WebView padding when keyboard is hidden.
     */
    private fun resetKeyboardPadding() {
        // Guard against crashes when fragment is detached or view is null
        if (!isAdded || view == null) return

        // Cancels any running view animation before resetting the translation and bottom padding,
        // keeping the other padding sides.
        binding.webview.apply {
            animate().cancel()
            translationY = 0f
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }
    }

    /**
     * Applies padding to the WebView when keyboard is shown.
     */
    private fun applyKeyboardPadding(keyboardHeight: Int) {
        // Guard against crashes when fragment is detached or view is null
        if (!isAdded || view == null) return

        // Moves the WebView up by the keyboard height and pads its bottom by the same amount,
        // after cancelling any running animation.
        binding.webview.apply {
            animate().cancel()
            translationY = -keyboardHeight.toFloat()
            setPadding(paddingLeft, paddingTop, paddingRight, keyboardHeight)
        }
    }

    /**
     * Restores the original soft input mode.
     */
    private fun restoreSoftInputMode() {
        // Does nothing unless setupKeyboardAdjustment stored a mode, and skips the restore once
        // the fragment is detached.
        try {
            savedSoftInputMode?.let { originalMode ->
                if (isAdded && activity != null) {
                    requireActivity().window?.setSoftInputMode(originalMode)
                }
            }
        } catch (e: Exception) {
            LogFacade.warn("Error restoring soft input mode: ${e.message}")
        }
    }

    /**
     * The dialog is shown on the parent manager, so its resume event reaches callbacks registered
     * there; they set the dialog's handlers each time it resumes. The registration is
     * non-recursive, so it ignores fragments nested deeper.
     */
    override fun onResume() {
        super.onResume()
        if (confirmClosure) {
            val callbacks =
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentResumed(fm, f)
                        if (f is TwoActionDialogFragment) {
                            f.onPositiveClick = {
                                analyticsService.onNavigate(SimpleInteraction(PositiveActionButton))
                                if (closeRequested) {
                                    requireActivity().finish()
                                } else if (!toolbarVisibile && closeButton == BarVisibility.Visible) {
                                    navViewModel.loadInitialState()
                                } else {
                                    try {
                                        // A re-dispatched back press can throw
                                        // IllegalStateException, which is caught here so the
                                        // dialog click cannot crash.
                                        requireActivity().onBackPressed()
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Declining lets the next back press show the confirmation again.
                            f.onNegativeClick = {
                                AppComponent.customerSupport(f)
                                    .onNavigate(SimpleInteraction(NegativeActionButton))
                                closingFragment = false
                            }
                        }
                    }
                }
            closureCallbacks = callbacks
            parentFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
        }
        // Undoes both onPause and the hand-off in handleOnBackPressed, so every resume starts with
        // the callback enabled.
        if (!backPressCallback.isEnabled) backPressCallback.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on every pause keeps repeated resume and pause cycles from piling up
        // registrations.
        closureCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        closureCallbacks = null
        if (backPressCallback.isEnabled) {
            backPressCallback.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogcatLogger.logDebugMessage(
            "WVF: onViewCreated url: $webviewUrl, content length: ${webviewContent.length}, " +
                "sessionId: $urlSessionId, adjustForKeyboard: $adjustForKeyboard",
        )
        // Configuration must come first so the host callback and the first load see the final
        // settings, clients and interfaces.
        configureWebView()

        onViewCreated(binding.webview)
        // Any failure reported by the download view model shows the service error screen.
        observeErrors(webViewModel, this) { showErrorOnFailure(it) }
        loadContent()
        applyToolbarTitle(webviewUrl)

        // Setup keyboard adjustment for WebView if requested
        if (adjustForKeyboard) setupKeyboardAdjustment()

        // Tied to the view lifecycle, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    private fun loadHtmlContent() {
        // Loads the argument string as UTF-8 HTML.
        binding.webview.loadData(webviewContent, "text/html", "utf-8")
    }

    /**
     * A non-blank URL wins over HTML content; when both are blank nothing is loaded.
     */
    private fun loadContent() {
        when {
            !webviewUrl.isBlank() -> loadUrlInWebView()

            webviewContent.isNotBlank() -> loadHtmlContent()
        }
    }

    /**
     * Retry target for both error screens; the stored URL is resolved again before it reloads.
     */
    private fun handleError() {
        loadContent()
    }

    private fun showErrorOnFailure(it: Throwable) {
        showErrorFragment()
    }

    /**
     * Holds the factory and the path check, neither of which needs a fragment instance.
     */
    companion object {
        /**
         * Factory method to create a WebViewFragment with the given configuration.
         */
        fun newInstance(
            title: String,
            toolbarVisible: Boolean = true,
            useWebpageTitle: Boolean = false,
            webviewUrl: String?,
            showBackButton: Boolean,
            urlInToolbar: Boolean,
            closeButton: CloseButtonVisibility,
            closeUrl: String? = null,
            confirmClosure: Boolean,
            urlSessionId: String = "",
            urlId: String = "",
            canAutoCloseWebViewFragment: Boolean = false,
            adjustForKeyboard: Boolean = false,
        ): WebViewFragment {
            // A null closeUrl becomes empty, which disables close matching, and a null webviewUrl
            // leaves the empty default, so HTML content is used if present.
            return WebViewFragment().apply {
                toolbarTitle = title
                this.useWebpageTitle = useWebpageTitle
                this.toolbarVisibile = toolbarVisible
                this.showBackButton = showBackButton
                this.urlInToolbar = urlInToolbar
                this.closeButton = closeButton
                this.closeUrl = closeUrl ?: ""
                this.confirmClosure = confirmClosure
                this.urlSessionId = urlSessionId
                this.urlId = urlId
                this.canAutoCloseWebViewFragment = canAutoCloseWebViewFragment
                this.adjustForKeyboard = adjustForKeyboard
                webviewUrl?.let { this.webviewUrl = it }
            }
        }

        /**
         * True when any path segment contains chat-bot, ignoring case. For an autosignin path the
         * redirectUrl parameter is checked instead, so an AutoSignIn URL whose redirectUrl path
         * has a Chat-Bot segment counts. An autosignin URL without that parameter is checked as
         * itself, and parse errors give false.
         */
        private fun isSpecialPath(url: String): Boolean {
            return try {
                var checkUrl = url
                val uri = Uri.parse(url)
                val isAutoSignIn = uri.pathSegments.any { it.contains("autosignin", ignoreCase = true) }
                if (isAutoSignIn) {
                    val q = uri.getQueryParameter("redirectUrl")
                    checkUrl = q ?: url
                }
                val parts = Uri.parse(checkUrl).pathSegments
                parts.any { it.contains("chat-bot", ignoreCase = true) }
            } catch (_: Exception) {
                false
            }
        }
    }
}
