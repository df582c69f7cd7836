/*
 * Handles the help screen's actions: it opens the credit FAQ as an in-app web page and reports a
 * screen view. Each method only calls injected services, and the ViewModel keeps no state of its
 * own.
 */
package app.config3

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.config.ProductUrlService
import analytics.ScreenActions
import analytics.SettingsRoutes
import navigation.WebBrowser
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.webview.BarVisibility
import app.webview.StandardWebPage

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val analyticsService: ScreenActions,
    private val navigationService: NavigationService,
    private val uuidGeneratorService: UuidGeneratorService,
    private val productUrlService: ProductUrlService
): ViewModel() {

    /**
     * Each call creates a new session id, so repeated taps open pages with different ids. The page
     * has an empty title, asks for authentication and shows a close button.
     */
    fun openCreditFaq() {
        navigationService.navigate(
            WebBrowser(
                StandardWebPage(
                    title = "",
                    url = productUrlService.getHelpUrl(),
                    urlSessionId = uuidGeneratorService.generateUuid(),
                    authenticate = true,
                    closeButton = BarVisibility.Visible
                )
            )
        )
    }

    fun trackScreenView() = analyticsService.onUrl(SettingsRoutes.contactUs)

}
