/*
 * Supplies CreditFileAlertRepository by passing the AppComponent to
 * CreditReportModule.provideCreditReportAppService, null-checking the result and casting it, which
 * throws on any other type.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;

import app.dashboard2.CreditFileAlertRepository;

public abstract class ConfigProviders implements dagger.internal.Factory {
   public static CreditFileAlertRepository provideCreditFileAlertRepository(CreditReportModule module, AppComponent appComponent) {
      return (CreditFileAlertRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCreditReportAppService(appComponent));
   }
}
