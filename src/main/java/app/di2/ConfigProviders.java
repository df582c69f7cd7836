package app.di2;

import com.dalmefen.phoenix.AppComponent;

import app.dashboard2.CreditFileAlertRepository;

public abstract class ConfigProviders implements kv.e_2 {
   /**
    * Built by provideCreditReportAppService and cast to CreditFileAlertRepository; a mismatch
    * throws ClassCastException.
    */
   public static CreditFileAlertRepository provideCreditFileAlertRepository(CreditReportModule module, AppComponent appComponent) {
      return (CreditFileAlertRepository)kv.d_2.c(module.provideCreditReportAppService(appComponent));
   }
}
