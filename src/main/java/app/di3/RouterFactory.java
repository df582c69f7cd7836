package app.di3;

import app.signin.SessionComponent;
import auth.session.SignInAppService;
import session.SessionCleanup;

public abstract class RouterFactory implements kv.e_2 {
  /**
   * Proxies {@link SessionModule#provideSessionTearDownService(SessionComponent, SessionCleanup)}.
   */
  public static SignInAppService provideRouter(SessionModule instance,
      SessionComponent sessionStore, SessionCleanup sessionCleanupService) {
    // Uses SessionModule and forwards the session store and the cleanup service in that order.
    return kv.d_2.c(instance.provideSessionTearDownService(sessionStore, sessionCleanupService));
  }
}
