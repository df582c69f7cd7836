/*
 * Hands the session store to AppModule.provideSessionTokenService and returns the
 * SessionTokenService, with Dagger's checkNotNullFromProvides throwing NullPointerException if it
 * is null.
 */
package app.di3;

import app.signin.SessionComponent;
import auth.session.SessionTokenService;

public abstract class ProductRepositoryFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideSessionTokenService(SessionComponent)}.
   */
  public static SessionTokenService provideProductRepository(AppModule instance,
      SessionComponent sessionStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionTokenService(sessionStore));
  }
}
