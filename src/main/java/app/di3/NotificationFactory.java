/*
 * Builds the ActivityListener by passing the Context and MessagingController to
 * AppModule.provideInAppMessageService; checkNotNullFromProvides throws NullPointerException if
 * the module returns null.
 */
package app.di3;

import android.content.Context;

import app.activity.ActivityListener;
import app.resources2.MessagingController;

public abstract class NotificationFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideInAppMessageService(Context, MessagingController)}.
   */
  public static ActivityListener provideNotifications(AppModule instance, Context context,
      MessagingController crmDelegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInAppMessageService(context, crmDelegate));
  }
}
