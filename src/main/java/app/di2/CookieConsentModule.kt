/*
 * Joins the given SecureStorage and a new WebViewCookieStore built from ConfigAppService into a
 * ConsentManager exposed as StateMachine. Each call makes its own cookie store.
 */
package app.di2

import app.config.ConfigAppService
import app.signin.SecureStorage
import app.webview.ConsentManager
import app.webview.StateMachine
import app.webview.WebViewCookieStore

class CookieConsentModule {

    fun provideCookieConsentService(configAppService: ConfigAppService, cookieConsentStorage: SecureStorage): StateMachine {
        return ConsentManager(cookieConsentStorage, WebViewCookieStore(configAppService))
    }
}
