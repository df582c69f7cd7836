/*
 * Passes the ExpandableControls, the type RequestFactory produces, to
 * AppModule.providePushNotificationsRegistrar and returns its SelectionControls, throwing
 * NullPointerException via checkNotNullFromProvides on null.
 */
package app.di3;

import app.push.ExpandableControls;
import app.push.SelectionControls;

public abstract class ServiceFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#providePushNotificationsRegistrar(ExpandableControls)}.
   */
  public static SelectionControls provideService(AppModule instance,
      ExpandableControls pushNotificationsDelegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePushNotificationsRegistrar(pushNotificationsDelegate));
  }
}
