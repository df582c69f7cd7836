package app.di3;

import analytics.NavigationCallbacks;
import analytics.ScreenActions;

public abstract class PolicyFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideNavigationService(ScreenActions)}.
   */
  public static NavigationCallbacks providePolicy(AppModule instance,
      ScreenActions navigationManager) {
    // Returns the NavigationCallbacks built from the ScreenActions, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideNavigationService(navigationManager));
  }
}
