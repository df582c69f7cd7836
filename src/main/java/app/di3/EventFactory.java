/*
 * Gets the NavigationService from AppModule.provideNavigationService for the given NavProvider;
 * Dagger's checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.di3;

import app.platform.NavigationService;
import navigation.NavProvider;

public abstract class EventFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideNavigationService(NavProvider)}.
   */
  public static NavigationService provideEvents(AppModule instance,
      NavProvider adobeScreenActions) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigationService(adobeScreenActions));
  }
}
