/*
 * Passes the session store and UserIdRepository to InterceptorModule.provideVisitorIdInterceptor
 * and returns its HeaderInterceptor, throwing NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package app.di3;

import app.model.HeaderInterceptor;
import app.signin.SessionComponent;
import userid.UserIdRepository;

public abstract class ListFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link InterceptorModule#provideVisitorIdInterceptor(SessionComponent, UserIdRepository)}.
   */
  public static HeaderInterceptor provideList(InterceptorModule instance,
      SessionComponent sessionStore, UserIdRepository visitorIdRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVisitorIdInterceptor(sessionStore, visitorIdRepository));
  }
}
