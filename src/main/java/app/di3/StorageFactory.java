package app.di3;

import android.content.Context;

import app.device.DeviceSecurityCheck;

public abstract class StorageFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideAnalyticsContext(Context)}.
   */
  public static DeviceSecurityCheck provideStorage(AppModule instance, Context context) {
    // Returns the DeviceSecurityCheck from provideAnalyticsContext, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideAnalyticsContext(context));
  }
}
