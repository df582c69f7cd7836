package app.di3;

import app.signin.SessionComponent;
import app.signin.SessionErrorHandler;
import com.dalmefen.phoenix.auth.UnauthorizedSignOutInterceptor;

public abstract class AuthRepositoryFactory implements kv.e_2 {
  /**
   * Proxies {@link InterceptorModule#provideAuthAccessTokenInterceptor(SessionComponent, SessionErrorHandler)}.
   */
  public static UnauthorizedSignOutInterceptor provideAuthRepository(
      InterceptorModule instance, SessionComponent sessionStore,
      SessionErrorHandler sessionTearDownService) {
    // Uses InterceptorModule, not AppModule. Both the session store and the error handler are
    // forwarded in order.
    return kv.d_2.c(instance.provideAuthAccessTokenInterceptor(sessionStore, sessionTearDownService));
  }
}
