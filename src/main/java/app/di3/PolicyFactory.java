/*
 * Obtains the NavigationCallbacks from AppModule.provideAnalyticsService given the ScreenActions,
 * throwing NullPointerException via checkNotNullFromProvides when the result is null.
 */
package app.di3;

import analytics.NavigationCallbacks;
import analytics.ScreenActions;

public abstract class PolicyFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideAnalyticsService(ScreenActions)}.
   */
  public static NavigationCallbacks providePolicy(AppModule instance,
      ScreenActions navigationManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(navigationManager));
  }
}
