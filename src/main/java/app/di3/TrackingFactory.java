/*
 * Returns the ProfileStore that AppModule.provideProfileStore builds on SecureStorage;
 * checkNotNullFromProvides throws NullPointerException if it is null.
 */
package app.di3;

import app.signin.SecureStorage;
import profile.sync.ProfileStore;

public abstract class TrackingFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideProfileStore(SecureStorage)}.
   */
  public static ProfileStore provideTracking(AppModule instance,
      SecureStorage secureStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileStore(secureStorage));
  }
}
