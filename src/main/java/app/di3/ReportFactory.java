/*
 * Passes five dependencies in order to AppModule.provideClearWebServiceProvider and returns the
 * ApiServices; unlike IdentityVerifierFactory it supplies no UnauthorizedSignOutInterceptor. A
 * null result throws NullPointerException.
 */
package app.di3;

import android.content.Context;

import app.config.UrlRepository;
import app.model.HeaderInterceptor;
import app.resources2.ApiServices;
import okhttp3.Interceptor;

public abstract class ReportFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideClearWebServiceProvider(UrlRepository, SignOutFlow, HeaderInterceptor, HeaderInterceptor, Context)}.
   */
  public static ApiServices provideReport(AppModule instance, UrlRepository urls,
      Interceptor signOutFlow, HeaderInterceptor signOutInterceptor,
      HeaderInterceptor commonHeadersInterceptor, Context context) {
    // Both HeaderInterceptor arguments share a type, so the compiler does not check their order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClearWebServiceProvider(urls, signOutFlow, signOutInterceptor, commonHeadersInterceptor, context));
  }
}
