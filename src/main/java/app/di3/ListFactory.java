package app.di3;

import app.model.HeaderInterceptor;
import app.signin.SessionComponent;
import visitor.UserIdRepository;

public abstract class ListFactory implements kv.e_2 {
  /**
   * Proxies {@link InterceptorModule#provideVisitorIdInterceptor(SessionComponent, UserIdRepository)}.
   */
  public static HeaderInterceptor provideList(InterceptorModule instance,
      SessionComponent sessionStore, UserIdRepository visitorIdRepository) {
    // Both the session store and the visitor id repository go to InterceptorModule, and the
    // HeaderInterceptor result is passed through kv.d_2.c.
    return kv.d_2.c(instance.provideVisitorIdInterceptor(sessionStore, visitorIdRepository));
  }
}
