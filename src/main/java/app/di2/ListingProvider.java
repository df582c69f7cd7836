/*
 * Builds a StateMachine through CookieConsentModule.provideCookieConsentService from a
 * ConfigAppService and SecureStorage.
 */
package app.di2;

import app.config.ConfigAppService;
import app.signin.SecureStorage;
import app.webview.StateMachine;

public abstract class ListingProvider implements dagger.internal.Factory {

    public static StateMachine provide(CookieConsentModule instance,
            ConfigAppService configAppService, SecureStorage secureStorage) {
        // Arguments keep their order; null from the module throws NullPointerException instead of
        // being returned.
        return (StateMachine) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCookieConsentService(configAppService, secureStorage));
    }
}
