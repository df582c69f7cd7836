package app.di3;

import app.config.UrlRepository;
import signout.SignOutFlow;

public abstract class SettingsFactory implements kv.e_2 {
  /**
   * Proxies {@link InterceptorModule#provideBaseUrlInterceptor(UrlRepository)}.
   */
  public static SignOutFlow provideSettings(InterceptorModule instance,
      UrlRepository apiUrlProvider) {
    // Returns a SignOutFlow from InterceptorModule's provideBaseUrlInterceptor, passed through
    // kv.d_2.c.
    return kv.d_2.c(instance.provideBaseUrlInterceptor(apiUrlProvider));
  }
}
