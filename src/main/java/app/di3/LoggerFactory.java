package app.di3;

import app.signin.SessionErrorHandler;
import lv.a_2;
import navigation.NavProvider;

public abstract class LoggerFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideSignInRepository(NavProvider, a_2)}.
   */
  public static SessionErrorHandler provideLogger(AppModule instance,
      NavProvider navigationManager, a_2 eventSubmitter) {
    // Forwards the NavProvider and the a_2 submitter in order. The SessionErrorHandler result is
    // passed through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInRepository(navigationManager, eventSubmitter));
  }
}
