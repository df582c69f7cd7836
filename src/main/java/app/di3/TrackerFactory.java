/*
 * Returns AppModule.provideDefaultUtility(), which needs no dependencies, as an
 * AuthorisationRepository, rejecting null with NullPointerException.
 */
package app.di3;

import authorisation.AuthorisationRepository;

public abstract class TrackerFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideDefaultUtility()}.
   */
  public static AuthorisationRepository provideTracker(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultUtility());
  }
}
