package app.tracking

import androidx.lifecycle.ViewModel
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.webview.ExternalBrowserType
import navigation.NavigationEvent

class WebLinkViewModel(
    private val navigationService: NavigationService,
    private val uuidGeneratorService: UuidGeneratorService,
) : ViewModel() {

    /**
     * Each call gets a fresh returnId, so opening the same url twice still gives distinct
     * navigation events.
     */
    fun openUrl(url: String) {
        navigationService.navigate(
            NavigationEvent(
                navigationType = ExternalBrowserType(
                    url = url,
                    returnId = uuidGeneratorService.generate(),
                ),
            ),
        )
    }
}
