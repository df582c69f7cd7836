package app.di3;

import app.signin.SessionComponent;
import auth.session.ConsentIdAppService;

public abstract class ChannelFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideConsentIdService(SessionComponent)}.
   */
  public static ConsentIdAppService provideChannel(AppModule instance,
      SessionComponent sessionStore) {
    // Returns the ConsentIdAppService built from the session store, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideConsentIdService(sessionStore));
  }
}
