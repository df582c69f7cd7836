/*
 * Returns the TextInputControls produced by AppModule.providePushNotificationHelper from the
 * Application, throwing NullPointerException through checkNotNullFromProvides when that is null.
 */
package app.di3;

import android.app.Application;

import app.push.TextInputControls;

public abstract class DatabaseFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#providePushNotificationHelper(Application)}.
   */
  public static TextInputControls provideDatabase(AppModule instance,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePushNotificationHelper(application));
  }
}
