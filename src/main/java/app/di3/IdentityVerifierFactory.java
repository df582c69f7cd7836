/*
 * Forwards six dependencies unchanged and in order to AppModule.provideAuthWebServiceProvider and
 * returns the resulting ApiServices, throwing NullPointerException via checkNotNullFromProvides if
 * it is null.
 */
package app.di3;

import android.content.Context;

import app.config.UrlRepository;
import app.model.HeaderInterceptor;
import app.resources2.ApiServices;
import com.dalmefen.phoenix.auth.UnauthorizedSignOutInterceptor;
import okhttp3.Interceptor;

public abstract class IdentityVerifierFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideWebServiceProvider(UrlRepository, SignOutFlow, HeaderInterceptor, UnauthorizedSignOutInterceptor, HeaderInterceptor, Context)}.
   */
  public static ApiServices provideIdentityVerifier(
      AppModule instance, UrlRepository urls, Interceptor signOutFlow,
      HeaderInterceptor signOutInterceptor,
      UnauthorizedSignOutInterceptor unauthorizedSignOutInterceptor,
      HeaderInterceptor commonHeadersInterceptor, Context context) {
    // signOutInterceptor and commonHeadersInterceptor share the HeaderInterceptor type, so
    // swapping them still compiles; keep each at its matching position.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthWebServiceProvider(urls, signOutFlow, signOutInterceptor, unauthorizedSignOutInterceptor, commonHeadersInterceptor, context));
  }
}
