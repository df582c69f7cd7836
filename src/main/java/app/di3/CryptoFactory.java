/*
 * Passes the ApiServices, ReferenceDataStore and Context, in that order, to
 * AppModule.provideReferenceDataService and returns its ReferenceDataAppService;
 * checkNotNullFromProvides makes a null result throw NullPointerException.
 */
package app.di3;

import android.content.Context;

import app.resources2.ApiServices;
import data.referencedata.ReferenceDataAppService;
import data.referencedata.ReferenceDataStore;

/**
 * Abstract with only a static method, so callers use it without an instance.
 */
public abstract class CryptoFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideReferenceDataService(ApiServices, ReferenceDataStore, Context)}.
   */
  public static ReferenceDataAppService provideCrypto(AppModule instance,
      ApiServices webServiceProvider, ReferenceDataStore referenceDataStore, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReferenceDataService(webServiceProvider, referenceDataStore, context));
  }
}
