package app.di3;

import authorisation.AuthorisationRepository;

public abstract class TrackerFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideDefaultUtility()}.
   */
  public static AuthorisationRepository provideTracker(AppModule instance) {
    // Takes no dependencies; it returns provideDefaultUtility's result through kv.d_2.c.
    return kv.d_2.c(instance.provideDefaultUtility());
  }
}
