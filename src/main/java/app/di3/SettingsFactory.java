/*
 * Returns the okhttp3 Interceptor that InterceptorModule.provideBaseUrlInterceptor builds from the
 * UrlRepository; a null result throws NullPointerException via checkNotNullFromProvides.
 */
package app.di3;

import app.config.UrlRepository;
import okhttp3.Interceptor;

public abstract class SettingsFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link InterceptorModule#provideBaseUrlInterceptor(UrlRepository)}.
   */
  public static Interceptor provideSettings(InterceptorModule instance,
      UrlRepository apiUrlProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaseUrlInterceptor(apiUrlProvider));
  }
}
