/*
 * Builds an `ExternalLinkHandler` from navigation, deep-link, application and UUID services, and
 * exposes it as a `LogSink`.
 */
package app.di3

import android.app.Application
import app.deeplink.DeepLinkProvider
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.webview.ExternalLinkHandler
import app.webview.LogSink

class NavigationModule {
    fun provideCookieConsentService(
        navigationService: NavigationService,
        sessionCacheProvider: DeepLinkProvider,
        application: Application,
        uuidGeneratorService: UuidGeneratorService
    ): LogSink {
        return ExternalLinkHandler(
            navigationService,
            sessionCacheProvider,
            application,
            uuidGeneratorService
        )
    }
}
