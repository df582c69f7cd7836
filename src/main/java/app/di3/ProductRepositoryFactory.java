package app.di3;

import app.signin.SessionComponent;
import auth.session.SessionTokenService;

public abstract class ProductRepositoryFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideSessionTokenService(SessionComponent)}.
   */
  public static SessionTokenService provideProductRepository(AppModule instance,
      SessionComponent sessionStore) {
    // Returns the SessionTokenService built from the session store, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideSessionTokenService(sessionStore));
  }
}
