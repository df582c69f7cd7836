/*
 * Obtains the ConsentIdAppService from AppModule.provideConsentIdService using the session store,
 * rejecting a null result with a NullPointerException from checkNotNullFromProvides.
 */
package app.di3;

import app.signin.SessionComponent;
import auth.session.ConsentIdAppService;

public abstract class ChannelFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideConsentIdService(SessionComponent)}.
   */
  public static ConsentIdAppService provideChannel(AppModule instance,
      SessionComponent sessionStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConsentIdService(sessionStore));
  }
}
