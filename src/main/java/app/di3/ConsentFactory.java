/*
 * Returns the UserIdRepository that AppModule.provideVisitorIdRepository makes from the Context,
 * throwing NullPointerException via checkNotNullFromProvides if it is null.
 */
package app.di3;

import android.content.Context;

import userid.UserIdRepository;

public abstract class ConsentFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideVisitorIdRepository(Context)}.
   */
  public static UserIdRepository provideConsent(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVisitorIdRepository(context));
  }
}
