/*
 * Returns the DeviceSecurityCheck from AppModule.provideAnalyticsContext for the given Context,
 * with checkNotNullFromProvides throwing NullPointerException on null.
 */
package app.di3;

import android.content.Context;

import app.device.DeviceSecurityCheck;

public abstract class StorageFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideAnalyticsContext(Context)}.
   */
  public static DeviceSecurityCheck provideStorage(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsContext(context));
  }
}
