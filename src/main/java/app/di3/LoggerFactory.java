/*
 * Passes the NavProvider and a javax.inject Provider of SignInAppService to
 * AppModule.provideSignInRepository, so the module can fetch that service on demand with get()
 * rather than receive it now; a null result throws NullPointerException.
 */
package app.di3;

import app.signin.SessionErrorHandler;
import auth.session.SignInAppService;
import javax.inject.Provider;
import navigation.NavProvider;

public abstract class LoggerFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideSignInRepository(NavProvider, a_2)}.
   */
  public static SessionErrorHandler provideLogger(AppModule instance,
      NavProvider navigationManager, Provider<SignInAppService> eventSubmitter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInRepository(navigationManager, eventSubmitter));
  }
}
