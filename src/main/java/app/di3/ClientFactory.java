/*
 * Builds the CreditReportProvider by handing the ApiServices to
 * AppModule.provideCreditReportService; checkNotNullFromProvides throws NullPointerException if
 * the module yields null.
 */
package app.di3;

import app.creditreport.CreditReportProvider;
import app.resources2.ApiServices;

public abstract class ClientFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideCreditReportService(ApiServices)}.
   */
  public static CreditReportProvider provideClient(AppModule instance,
      ApiServices webServiceProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCreditReportService(webServiceProvider));
  }
}
