/*
 * Returns the ProductUrlService from AppModule.provideNetworkStatusMonitor for the given Context,
 * with checkNotNullFromProvides throwing NullPointerException on null.
 */
package app.di3;

import android.content.Context;

import app.config.ProductUrlService;

public abstract class LocaleFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideNetworkStatusMonitor(Context)}.
   */
  public static ProductUrlService provideLocale(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusMonitor(context));
  }
}
