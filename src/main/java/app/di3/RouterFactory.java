/*
 * Gets the SignInAppService from SessionModule.provideSessionTearDownService using the session
 * store and a SessionCleanup, the type ComponentFactory produces; checkNotNullFromProvides throws
 * NullPointerException on null.
 */
package app.di3;

import app.signin.SessionComponent;
import auth.session.SignInAppService;
import session.SessionCleanup;

public abstract class RouterFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link SessionModule#provideSessionTearDownService(SessionComponent, SessionCleanup)}.
   */
  public static SignInAppService provideRouter(SessionModule instance,
      SessionComponent sessionStore, SessionCleanup sessionCleanupService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionTearDownService(sessionStore, sessionCleanupService));
  }
}
