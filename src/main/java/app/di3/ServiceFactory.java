package app.di3;

import app.push.ExpandableControls;
import app.push.SelectionControls;

public abstract class ServiceFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#providePushNotificationsRegistrar(ExpandableControls)}.
   */
  public static SelectionControls provideService(AppModule instance,
      ExpandableControls pushNotificationsDelegate) {
    // Wraps an ExpandableControls to produce SelectionControls, then passes the result through
    // kv.d_2.c.
    return kv.d_2.c(instance.providePushNotificationsRegistrar(pushNotificationsDelegate));
  }
}
