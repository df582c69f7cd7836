/*
 * Hands the session store and error handler to InterceptorModule.provideAuthAccessTokenInterceptor
 * and returns the interceptor, throwing NullPointerException through Dagger's
 * checkNotNullFromProvides if the module returns null.
 */
package app.di3;

import app.signin.SessionComponent;
import app.signin.SessionErrorHandler;
import com.dalmefen.phoenix.auth.UnauthorizedSignOutInterceptor;

public abstract class AuthRepositoryFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link InterceptorModule#provideAuthAccessTokenInterceptor(SessionComponent, SessionErrorHandler)}.
   */
  public static UnauthorizedSignOutInterceptor provideAuthRepository(
      InterceptorModule instance, SessionComponent sessionStore,
      SessionErrorHandler sessionTearDownService) {
    // Named provideAuthRepository, but the value comes from provideAuthAccessTokenInterceptor.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthAccessTokenInterceptor(sessionStore, sessionTearDownService));
  }
}
