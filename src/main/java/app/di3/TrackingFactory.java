package app.di3;

import app.signin.SecureStorage;
import profile.sync.ProfileStore;

public abstract class TrackingFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideProfileStore(SecureStorage)}.
   */
  public static ProfileStore provideTracking(AppModule instance,
      SecureStorage secureStorage) {
    // Returns the ProfileStore built from the SecureStorage, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideProfileStore(secureStorage));
  }
}
