/*
 * Passes the UrlRepository to InterceptorModule.provideCommonHeadersInterceptor and returns its
 * HeaderInterceptor; a null result makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di3;

import app.config.UrlRepository;
import app.model.HeaderInterceptor;

public abstract class CacheFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link InterceptorModule#provideCommonHeadersInterceptor(UrlRepository)}.
   */
  public static HeaderInterceptor provideCache(InterceptorModule instance,
      UrlRepository apiUrlProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommonHeadersInterceptor(apiUrlProvider));
  }
}
