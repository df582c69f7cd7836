package app.di3;

import android.content.Context;

import app.resources2.ApiServices;
import data.referencedata.ReferenceDataAppService;
import data.referencedata.ReferenceDataStore;

public abstract class CryptoFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideReferenceDataService(ApiServices, ReferenceDataStore, Context)}.
   */
  public static ReferenceDataAppService provideCrypto(AppModule instance,
      ApiServices webServiceProvider, ReferenceDataStore referenceDataStore, Context context) {
    // Forwards the ApiServices, ReferenceDataStore and Context in that order. The result is passed
    // through kv.d_2.c.
    return kv.d_2.c(instance.provideReferenceDataService(webServiceProvider, referenceDataStore, context));
  }
}
