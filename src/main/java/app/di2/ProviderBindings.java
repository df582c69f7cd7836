/*
 * Supplies CreditBandFetcher from CreditReportModule.provideCreditReportRepository given a
 * repository; the cast throws ClassCastException unless the result is a CreditBandFetcher.
 */
package app.di2;

import app.dashboard2.CreditBandFetcher;
import app.dashboard2.CreditReportRepository;

public abstract class ProviderBindings implements dagger.internal.Factory {
   public static CreditBandFetcher provideCreditBandFetcher(CreditReportModule module, CreditReportRepository repository) {
      return (CreditBandFetcher)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCreditReportRepository(repository));
   }
}
