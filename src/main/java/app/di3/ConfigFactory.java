/*
 * Gets a MessagingController from AppModule.provideCrmDelegate given the BrazeManager, with
 * checkNotNullFromProvides throwing NullPointerException on a null result.
 */
package app.di3;

import analytics2.BrazeManager;
import app.resources2.MessagingController;

public abstract class ConfigFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideCrmDelegate(BrazeManager)}.
   */
  public static MessagingController provideConfig(AppModule instance,
      BrazeManager brazeManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCrmDelegate(brazeManager));
  }
}
