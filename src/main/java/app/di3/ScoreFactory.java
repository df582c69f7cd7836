/*
 * Returns the ReferenceDataStore that AppModule.provideReferenceDataStore builds on SecureStorage,
 * a type CryptoFactory accepts; null results throw NullPointerException.
 */
package app.di3;

import app.signin.SecureStorage;

import data.referencedata.ReferenceDataStore;

public abstract class ScoreFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideReferenceDataStore(SecureStorage)}.
   */
  public static ReferenceDataStore provideScore(AppModule instance,
      SecureStorage secureStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReferenceDataStore(secureStorage));
  }
}
