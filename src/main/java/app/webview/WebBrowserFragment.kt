/*
 * Hosts a stack of child WebViewFragment pages in one screen, configured by a WebBrowserType whose
 * view model supplies the toolbar, closing and sign-in options. On view creation it hands the URL
 * to a Custom Tabs browser when one is installed, and otherwise loads it in-app. When
 * isAutoCloseEnabled is set, loading first goes through an auto sign-in request, and a fallback or
 * error result shows an ErrorFragment with a retry. Child pages report link overrides, new-window
 * requests and close requests through callbacks wired in onAttachFragment. A Custom Tabs service
 * binding is held from onAttach until onDetach.
 */
package app.webview

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebView
import analytics.CloseButton
import analytics.CustomerSupport
import analytics.SimpleInteraction
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.autosignin.AutoSignInError
import app.autosignin.AutoSignInFallback
import app.autosignin.ServiceSuccessResponse
import app.config.UrlInterceptor
import app.deeplink.DeepLinkProvider
import app.error.ErrorFragment
import app.error.NetworkError
import app.error.ServiceError
import app.resources2.R
import app.resources2.R.layout
import app.resources2.nullableParcelableArgument
import browserlaunch.CustomTabsHelper
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentStyle
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.launchWhenViewResumed
import com.dalmefen.phoenix.runIfAdded
import androidx.core.os.BundleCompat
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.WebBrowser

class WebBrowserFragment : HiltFragment(layout.fragment_web_browser) {

    /**
     * Set by create or restored in onCreate; it must be non-null before viewModel is first read,
     * because the lazy initializer asserts it with !!.
     */
    private var webBrowserType: WebBrowserType? by nullableParcelableArgument(null)

    @Inject
    lateinit var sessionCacheProvider: DeepLinkProvider

    private val viewModel: FullScreenWebBrowserViewModel by lazy {
        AppComponent.walletService(this).fullScreenWebBrowserViewModel(webBrowserType!!)
    }

    private val initialUrl: String by lazy { viewModel.getInitialUrl(requireContext()) }
    private val isBackEnabled: Boolean by lazy { viewModel.isBackEnabled }
    private val isShareEnabled: Boolean by lazy { viewModel.isShareEnabled }
    private val isAutoCloseEnabled: Boolean by lazy { viewModel.isAutoCloseEnabled }
    private val isNavigationEnabled: Boolean by lazy { viewModel.isNavigationEnabled }
    private val sourceType: BarVisibility by lazy { viewModel.sourceType }
    private val isExternalLinkEnabled: Boolean by lazy { viewModel.isExternalLinkEnabled }
    private val closeUrl: String by lazy { viewModel.closeUrl }
    private val headerTitle: String by lazy { viewModel.headerTitle }
    private val isCancellable: Boolean by lazy { viewModel.isCancellable }
    private val isDownloadEnabled: Boolean by lazy { viewModel.isDownloadEnabled }
    private val flowViewModel: WebPageViewModel by viewModels()
    /**
     * True exactly when isAutoCloseEnabled is true; loadUrl uses it to choose the sign-in request
     * path over a direct page load.
     */
    private val isFlowViewModelReady: Boolean
        get() = isAutoCloseEnabled

    private lateinit var sessionTracker: UrlInterceptor
    private lateinit var analyticsService: CustomerSupport
    private lateinit var customTabsServiceConnection: CustomTabsServiceConnection
    /**
     * Records whether bindCustomTabsService succeeded, so onDetach unbinds only a connection that
     * was actually bound.
     */
    private var isCustomTabsServiceBound = false
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null

    // Counts only the stacked web view fragments, not error pages.
    private fun FragmentManager.webViewFragmentCount(): Int =
        fragments
            .filterIsInstance<WebViewFragment>()
            .size

    private fun hasMultipleWebViews(): Boolean =
        childFragmentManager.webViewFragmentCount() > 1

    /**
     * Holds a new-window Message from a child WebView until a fresh web view exists to receive it;
     * isMessagePending marks it as not yet delivered, so a stale message is never sent twice.
     */
    private lateinit var message: Message
    private var isMessagePending = false

    /**
     * If a Custom Tabs package is found, the resolved URL opens there and, for a CustomTab flow,
     * the host activity finishes. Otherwise the page opens in-app, and a redirectUrl from the flow
     * view model takes precedence over the resolved URL.
     */
    private fun openUrl(url: String) {
        postWhenReady()
        val customTabsPackage = CustomTabsHelper.getCustomTabsPackage(requireContext())
        if (customTabsPackage != null) {
            CustomTabsHelper.launchCustomTab(
                sessionCacheProvider.resolveUrl(url),
                customTabsPackage,
                requireContext()
            )

            if (webBrowserType is CustomTab) requireActivity().finish()
            return
        }
        showPage(flowViewModel.redirectUrl ?: sessionCacheProvider.resolveUrl(url), suppressConfirmClosure = false)
    }

    /**
     * Adds a web view with no URL and no close confirmation; it exists only to receive the pending
     * new-window message once its WebView is created.
     */
    private fun reloadPage() {
        showPage(url = null, suppressConfirmClosure = true, canAutoCloseWebViewFragment = true)
    }

    /**
     * Every child is built from the same lazily read view-model options; only the URL and the two
     * flags change between calls. urlId is closeUrl when a URL is given and an empty string when
     * url is null.
     */
    private fun showPage(
        url: String?,
        suppressConfirmClosure: Boolean = false,
        canAutoCloseWebViewFragment: Boolean = false
    ) {
        // Fragment creation and the add transaction are deferred to launchWhenViewResumed.
        launchWhenViewResumed {
            val newWebViewFragment = WebViewFragment.newInstance(
                title = initialUrl,
                toolbarVisible = isBackEnabled,
                useWebpageTitle = isShareEnabled,
                webviewUrl = url,
                showBackButton = shouldConfirmClose(),
                urlInToolbar = isNavigationEnabled,
                closeButton = sourceType,
                confirmClosure = if (suppressConfirmClosure) false else isExternalLinkEnabled,
                urlSessionId = headerTitle,
                urlId = url?.let { closeUrl } ?: "",
                canAutoCloseWebViewFragment = canAutoCloseWebViewFragment,
                adjustForKeyboard = isDownloadEnabled
            )
            addWebViewFragment(newWebViewFragment)
        }
    }

    /**
     * Entry point for loading, and also the retry action of both error pages. viewModel.onLoadUrl
     * supplies the page URL and the URL to audit on close.
     */
    private fun loadUrl() {
        applyFragmentStyle(R.id.container)
        viewModel.onLoadUrl { webviewUrl, urlToAuditOnClose ->
            when {
                isFlowViewModelReady -> {
                    // The sign-in request runs in the view lifecycle scope, so it is tied to this
                    // fragment's view rather than its whole lifetime. Each of the three result
                    // types leads to a different page.
                    viewLifecycleOwner.lifecycleScope.launch {
                        when (val it = flowViewModel.getData(sessionCacheProvider.resolveUrl(webviewUrl))) {
                            is ServiceSuccessResponse -> openPage(it.url, urlToAuditOnClose)
                            is AutoSignInFallback -> showFallbackPage()
                            is AutoSignInError -> showErrorPage()
                        }
                    }
                }
                else -> showPage(sessionCacheProvider.resolveUrl(webviewUrl), suppressConfirmClosure = false)
            }
        }
    }

    /**
     * Unlike showPage, this page also receives the audit close URL. Because the parameter closeUrl
     * shadows the property, urlId must read the property through this@WebBrowserFragment.
     */
    private fun openPage(url: String?, closeUrl: String?) {
        launchWhenViewResumed {
            val newWebViewFragment = WebViewFragment.newInstance(
                title = initialUrl,
                toolbarVisible = isBackEnabled,
                useWebpageTitle = isShareEnabled,
                webviewUrl = url,
                showBackButton = shouldConfirmClose(),
                urlInToolbar = isNavigationEnabled,
                closeButton = sourceType,
                closeUrl = closeUrl,
                confirmClosure = isExternalLinkEnabled,
                urlSessionId = headerTitle,
                urlId = url?.let { this@WebBrowserFragment.closeUrl } ?: "",
                canAutoCloseWebViewFragment = false,
                adjustForKeyboard = isDownloadEnabled
            )
            addWebViewFragment(newWebViewFragment)
        }
    }

    /**
     * Replaces the whole R.id.container, which is separate from R.id.web_view_container, with a
     * network-error page. Its retry reruns loadUrl from the start.
     */
    private fun showFallbackPage() {
        ErrorFragment.newInstance(NetworkError).run {
            retryAction = ::loadUrl
            this@WebBrowserFragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.container, this)
                .commit()
        }
    }

    /**
     * Same as showFallbackPage, but shows a service error when sign-in fails outright.
     */
    private fun showErrorPage() {
        ErrorFragment.newInstance(ServiceError).run {
            retryAction = ::loadUrl
            this@WebBrowserFragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.container, this)
                .commit()
        }
    }

    /**
     * The count is read before this transaction commits, so it reflects the web views already
     * present. For example, the first page sees 0 and gets no back-stack entry, while the second
     * sees 1 and is pushed. The popBackStack in onCloseWebViewFragment then removes that second
     * page.
     */
    private fun addWebViewFragment(webViewFragment: WebViewFragment) {
        val transaction = childFragmentManager
            .beginTransaction()
            .add(R.id.web_view_container, webViewFragment)

        if (childFragmentManager.webViewFragmentCount() == 1) {
            transaction.addToBackStack("")
        }

        transaction.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both dependencies are fetched here so that the callbacks set in onAttachFragment and the
        // analytics call in onResume can use them.
        with(AppComponent) {
            sessionTracker = splashRouter(this@WebBrowserFragment)
            analyticsService = customerSupport(this@WebBrowserFragment)
        }

        // On connect, the client is stored and a session is opened with no callback. On
        // disconnect, the client is cleared and a close interaction is logged.
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                customTabsClient: CustomTabsClient
            ) {
                this@WebBrowserFragment.customTabsClient = customTabsClient
                this@WebBrowserFragment.customTabsSession =
                    this@WebBrowserFragment.customTabsClient?.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
                analyticsService.onNavigate(SimpleInteraction(CloseButton))
            }
        }
        // Binding is attempted only when a Custom Tabs package is present; otherwise
        // isCustomTabsServiceBound stays false.
        CustomTabsHelper.getCustomTabsPackage(requireContext())?.let {
            isCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(
                requireContext(),
                it,
                customTabsServiceConnection
            )
        }
    }

    override fun onDetach() {
        if (isCustomTabsServiceBound) {
            requireContext().unbindService(customTabsServiceConnection)
            isCustomTabsServiceBound = false
        }
        super.onDetach()
    }

    /**
     * Wires each WebViewFragment child to this host as it attaches; other child types, such as
     * error pages, get no callbacks.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is WebViewFragment) {
            // Once more than one web view exists, a newly created view is kept only if a
            // new-window message is waiting. In that case the view is put into the message's
            // WebViewTransport and the message is sent. Otherwise the extra fragment is removed
            // again.
            childFragment.onViewCreated = { webView ->
                if (hasMultipleWebViews()) {
                    if (::message.isInitialized && isMessagePending) {
                        isMessagePending = false
                        (message.obj as WebView.WebViewTransport).webView = webView
                        message.sendToTarget()
                    } else {
                        runIfAdded {
                            childFragmentManager
                                .beginTransaction()
                                .remove(childFragment)
                                .commit()
                        }
                    }
                }
            }

            childFragment.onPageStarted = {
                runIfAdded { postWhenReady() }
            }

            // Overridden links on allowed hosts open in a new WebBrowser screen with back-only
            // controls; any other URL goes through openUrl.
            childFragment.urlOverrideHandler = { url ->
                if (isAllowedUrl(url)) {
                    val navigationService = AppComponent.getNetworkClient(this@WebBrowserFragment)
                    navigationService.navigate(WebBrowser(StandardWebPage(
                        title = url,
                        url = url,
                        urlInToolbar = true,
                        useWebpageTitle = true,
                        urlSessionId = headerTitle,
                        authenticate = isAutoCloseEnabled,
                        closeButton = BarVisibility.BackButtonOnlyVisible,
                        loadNewWindowsInFullScreen = isCancellable
                    )))
                } else {
                    openUrl(url)
                }
            }

            // With isCancellable set and a known URL, the window is routed like a link override
            // but shown full screen. In every other case the message is parked, and reloadPage
            // adds an empty web view, which the onViewCreated callback then fills.
            childFragment.onNewWindow = { message, url ->
                if (isCancellable && url != null) {
                    if (isAllowedUrl(url)) {
                        AppComponent
                            .getNetworkClient(this@WebBrowserFragment)
                            .navigate(
                                WebBrowser(
                                    StandardWebPage(
                                        title = url,
                                        url = url,
                                        urlInToolbar = true,
                                        useWebpageTitle = isShareEnabled,
                                        urlSessionId = headerTitle,
                                        authenticate = isAutoCloseEnabled,
                                        closeButton = BarVisibility.Visible,
                                        loadNewWindowsInFullScreen = true
                                    )
                                )
                            )
                    } else {
                        openUrl(url)
                    }
                } else {
                    this.message = message
                    isMessagePending = true
                    reloadPage()
                }
            }

            // Pops the back-stack entry added for the second web view in addWebViewFragment.
            childFragment.onCloseWebViewFragment = {
                runIfAdded {
                    childFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments bundle is tried first. The saved state is read only when arguments is
        // null, because ?: applies to the result of arguments?.also.
        if (webBrowserType == null) {
            arguments?.also {
                webBrowserType = BundleCompat.getParcelable(
                    it, "WEB_BROWSER_FLOW_DATA_TAG", WebBrowserType::class.java
                )
            } ?: savedInstanceState?.also {
                webBrowserType = BundleCompat.getParcelable(
                    it, "WEB_BROWSER_FLOW_DATA_TAG", WebBrowserType::class.java
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A URL is reported to analytics on every resume, and a null URL is skipped.
        val url = viewModel.url
        if (url != null) analyticsService.onUrl(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The CustomTab branch may finish the activity through openUrl, but loadUrl still runs
        // afterwards in both branches.
        if (webBrowserType is CustomTab &&
            CustomTabsHelper.getCustomTabsPackage(requireContext()) != null)
            openUrl((webBrowserType as CustomTab).url)
        loadUrl()
    }

    /**
     * Passed as showBackButton. It is true for the two back-button bar modes, or when a web view
     * beyond the first already exists.
     */
    private fun shouldConfirmClose() = sourceType == BarVisibility.VisibleWithBackButton ||
        sourceType == BarVisibility.BackButtonOnlyVisible || hasMultipleWebViews()

    companion object {
        private val allowedDomains = listOf(".pricecompare.example", ".pricecompare-dev.example")

        // Only hosts under the allowed domains open in a new in-app browser.
        private fun isAllowedUrl(url: String): Boolean {
            val host = Uri.parse(url).host ?: return false
            return allowedDomains.any { host.endsWith(it) }
        }

        // Stores the type through the argument delegate, so it survives recreation and is
        // available to onCreate and the viewModel initializer.
        fun create(webBrowserType: WebBrowserType): WebBrowserFragment = WebBrowserFragment().apply { this.webBrowserType = webBrowserType }
    }
}
