package app.di3;

import app.platform.NavigationService;
import navigation.NavProvider;

public abstract class EventFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideAnalyticsService(NavProvider)}.
   */
  public static NavigationService provideEvents(AppModule instance,
      NavProvider adobeScreenActions) {
    // Returns the NavigationService built from the NavProvider, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideAnalyticsService(adobeScreenActions));
  }
}
