/*
 * Passes the NavigationService, DeepLinkProvider, Application and UuidGeneratorService in that
 * order to NavigationModule.provideCookieConsentService and returns its LogSink. EventFactory
 * produces the NavigationService type used here. A null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package app.di3;

import android.app.Application;

import app.deeplink.DeepLinkProvider;
import app.platform.NavigationService;
import app.platform.UuidGeneratorService;
import app.webview.LogSink;

public abstract class ViewModelFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link NavigationModule#provideCookieConsentService(NavigationService, DeepLinkProvider, Application, UuidGeneratorService)}.
   */
  public static LogSink provideViewModel(NavigationModule instance,
      NavigationService navigationService, DeepLinkProvider deepLinkProvider, Application app,
      UuidGeneratorService uuidGeneratorService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCookieConsentService(navigationService, deepLinkProvider, app, uuidGeneratorService));
  }
}
