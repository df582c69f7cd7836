package app.tracking

import androidx.lifecycle.ViewModel
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.webview.ExternalBrowserType
import navigation.WebBrowser

class WebLinkViewModel(
    private val navigationService: NavigationService,
    private val uuidGeneratorService: UuidGeneratorService,
) : ViewModel() {

    /**
     * Each call gets a fresh urlSessionId, so opening the same url twice still gives distinct
     * navigation events.
     */
    fun openUrl(url: String) {
        navigationService.navigate(
            WebBrowser(
                webBrowserType = ExternalBrowserType(
                    url = url,
                    urlSessionId = uuidGeneratorService.generate(),
                ),
            ),
        )
    }
}
