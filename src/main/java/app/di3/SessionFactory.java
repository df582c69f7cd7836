/*
 * Returns the UrlRepository that AppModule.provideUrlRepository builds from the
 * EnvironmentSelector; checkNotNullFromProvides throws NullPointerException if it is null.
 */
package app.di3;

import app.config.UrlRepository;
import app.platform.EnvironmentSelector;

public abstract class SessionFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideUrlRepository(EnvironmentSelector)}.
   */
  public static UrlRepository provideSession(AppModule instance, EnvironmentSelector selector) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUrlRepository(selector));
  }
}
