/*
 * Hosts the alerts screen in a ComposeView, with a view model built from the service locator and
 * the alert id read from the fragment's arguments. Factory writes that id into the arguments.
 * Tapped links open in the browser with a fresh session id.
 */
package app.renravia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.resources2.serviceLocatorOf
import app.theme2.AppTheme
import app.webview.External
import navigation.WebBrowser

/**
 * The credit file alerts screen (navigation.CreditScoreAlertFlow). Opened from a
 * `deeplink=creditfilealert&creditfilealertid=<id>` link, it opens that alert once the alerts are
 * loaded.
 */
class RenraViaFragment : Fragment() {

    /**
     * The initializer runs only when the fragment's store holds no view model yet, so the
     * arguments are read once and the same view model survives rotation.
     */
    private val viewModel: CreditAlertsViewModel by viewModels {
        viewModelFactory {
            initializer { alertsViewModelFactory().create(arguments?.getString(ARG_ALERT_ID)) }
        }
    }

    /**
     * The lambda receives the alert id. The locator's alert service is wrapped in
     * CreditFileAlertService, customerSupport serves as analytics, and routeGuard as the
     * dispatcher.
     */
    private fun alertsViewModelFactory(): RenraViaViewModelFactory {
        val serviceLocator = serviceLocatorOf(this)
        return RenraViaViewModelFactory { deepLinkAlertId ->
            CreditAlertsViewModel(
                deepLinkAlertId = deepLinkAlertId,
                getRenraViaSectionedUseCase = CreditFileAlertService(serviceLocator.creditFileAlertAppService),
                analyticsService = serviceLocator.customerSupport,
                dispatcher = serviceLocator.routeGuard,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so it follows the
        // fragment view's lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // Back goes through the activity's OnBackPressedDispatcher, so registered
                // callbacks get it before the default handling.
                RenraViaDestination(
                    onLinkTapped = ::openLink,
                    onBackTapped = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    viewModel = viewModel,
                )
            }
        }
    }

    /** Links in an alert's description open in the browser. */
    private fun openLink(url: String) {
        val serviceLocator = serviceLocatorOf(this)
        // Each link gets a newly generated session id.
        serviceLocator.networkClient.navigate(
            WebBrowser(External(url = url, urlSessionId = serviceLocator.uuidGeneratorService.generate())),
        )
    }

    class Factory {
        /** [deepLinkAlertId] names the alert to open; null opens the list only. */
        fun create(deepLinkAlertId: String?): RenraViaFragment = RenraViaFragment().apply {
            // A null id is stored as null, so getString returns null and only the list opens.
            arguments = bundleOf(ARG_ALERT_ID to deepLinkAlertId)
        }
    }

    companion object {
        /**
         * The one key shared by create and the view model initializer.
         */
        private const val ARG_ALERT_ID = "deepLinkAlertId"

        /**
         * A single shared Factory; it holds no state.
         */
        val factory = Factory()
    }
}
