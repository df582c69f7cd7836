/*
 * Returns the PermissionRequester that AppModule.provideFeatureService makes from the Context; a
 * null result throws NullPointerException via checkNotNullFromProvides.
 */
package app.di3;

import android.content.Context;

import app.morefrom.PermissionRequester;

public abstract class PreferencesFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideFeatureService(Context)}.
   */
  public static PermissionRequester providePreferences(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeatureService(context));
  }
}
