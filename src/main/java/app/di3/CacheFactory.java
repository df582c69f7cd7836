package app.di3;

import app.config.UrlRepository;
import app.model.HeaderInterceptor;

public abstract class CacheFactory implements kv.e_2 {
  /**
   * Proxies {@link InterceptorModule#provideCommonHeadersInterceptor(UrlRepository)}.
   */
  public static HeaderInterceptor provideCache(InterceptorModule instance,
      UrlRepository apiUrlProvider) {
    // Returns the HeaderInterceptor built from the URL repository by InterceptorModule, passed
    // through kv.d_2.c.
    return kv.d_2.c(instance.provideCommonHeadersInterceptor(apiUrlProvider));
  }
}
