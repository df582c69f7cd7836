package app.di2;

import app.dashboard2.CreditBandFetcher;
import app.dashboard2.CreditReportRepository;

public abstract class ProviderBindings implements kv.e_2 {
   /**
    * Delegates to provideCreditReportRepository and casts the result to CreditBandFetcher; a
    * mismatch throws ClassCastException.
    */
   public static CreditBandFetcher provideCreditBandFetcher(CreditReportModule module, CreditReportRepository repository) {
      return (CreditBandFetcher)kv.d_2.c(module.provideCreditReportRepository(repository));
   }
}
