/*
 * Returns AppModule.provideSessionCache(), which takes no dependencies, as a DeepLinkParser,
 * rejecting null with NullPointerException.
 */
package app.di3;

import app.deeplink.DeepLinkParser;

public abstract class MetricsFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideSessionCache()}.
   */
  public static DeepLinkParser provideMetrics(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionCache());
  }
}
