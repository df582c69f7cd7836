/*
 * Passes six dependencies in order to SessionModule.provideSignInModule and returns the
 * SessionComponent, throwing NullPointerException via checkNotNullFromProvides if the module
 * returns null.
 */
package app.di3;

import android.content.Context;

import app.logging.ErrorLogger;
import app.signin.SecureStorage;
import app.signin.SessionComponent;
import biometrics.DeleteBiometricsKeyUseCase;
import kotlinx.coroutines.CoroutineScope;

public abstract class SessionStoreFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link SessionModule#provideSignInModule(Context, ErrorLogger, DeleteBiometricsKeyUseCase, l0_2, SecureStorage, SecureStorage)}.
   */
  public static SessionComponent provideSessionStore(SessionModule instance,
      Context context, ErrorLogger errorLogger, DeleteBiometricsKeyUseCase oneTimeUseBiometric,
      CoroutineScope coroutineScope, SecureStorage standardSecureStorage,
      SecureStorage oneTimeUseSecureStorage) {
    // standardSecureStorage and oneTimeUseSecureStorage are both SecureStorage, so the compiler
    // cannot catch them being swapped; keep standard before one-time-use.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInModule(context, errorLogger, oneTimeUseBiometric, coroutineScope, standardSecureStorage, oneTimeUseSecureStorage));
  }
}
