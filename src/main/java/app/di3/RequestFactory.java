/*
 * Passes the Application, MessagingController and TextInputControls to
 * AppModule.providePushNotificationsDelegate and returns its ExpandableControls, which
 * ServiceFactory accepts as its input. A null result throws NullPointerException via
 * checkNotNullFromProvides.
 */
package app.di3;

import android.app.Application;

import app.push.ExpandableControls;
import app.push.TextInputControls;
import app.resources2.MessagingController;

public abstract class RequestFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#providePushNotificationsDelegate(Application, MessagingController, TextInputControls)}.
   */
  public static ExpandableControls provideRequest(AppModule instance, Application application,
      MessagingController crmDelegate, TextInputControls pushNotificationHelper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePushNotificationsDelegate(application, crmDelegate, pushNotificationHelper));
  }
}
