package app.di3;

import android.content.Context;

import app.activity.ActivityListener;
import app.resources2.MessagingController;

public abstract class NotificationFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideInAppMessageService(Context, MessagingController)}.
   */
  public static ActivityListener provideNotifications(AppModule instance, Context context,
      MessagingController crmDelegate) {
    // Context comes before the messaging controller. The ActivityListener result is passed through
    // kv.d_2.c.
    return kv.d_2.c(instance.provideInAppMessageService(context, crmDelegate));
  }
}
