package app.di3;

import android.app.Application;

import app.push.TextInputControls;

public abstract class DatabaseFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#providePushNotificationHelper(Application)}.
   */
  public static TextInputControls provideDatabase(AppModule instance,
      Application application) {
    // Returns the TextInputControls built from the Application, passed through kv.d_2.c.
    return kv.d_2.c(instance.providePushNotificationHelper(application));
  }
}
