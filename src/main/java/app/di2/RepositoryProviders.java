package app.di2;

import app.renravia.CreditFileAlertAppService;
import app.renravia.RenraViaService;

public abstract class RepositoryProviders implements kv.e_2 {
   /**
    * Delegates to provideRenraViaUseCase; the cast throws ClassCastException unless the
    * result is a RenraViaService.
    */
   public static RenraViaService provideRenraViaService(AlertsModule module, CreditFileAlertAppService appService) {
      return (RenraViaService)kv.d_2.c(module.provideRenraViaUseCase(appService));
   }
}
