package app.di3;

import android.content.Context;

import app.morefrom.PermissionRequester;

public abstract class PreferencesFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideFeatureService(Context)}.
   */
  public static PermissionRequester providePreferences(AppModule instance, Context context) {
    // Returns the PermissionRequester from provideFeatureService, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideFeatureService(context));
  }
}
