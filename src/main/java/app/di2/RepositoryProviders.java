package app.di2;

import app.renravia.CreditFileAlertAppService;
import app.renravia.RenraViaService;

public abstract class RepositoryProviders implements dagger.internal.Factory {
   /**
    * Delegates to provideRenraViaUseCase; the cast throws ClassCastException unless the
    * result is a RenraViaService.
    */
   public static RenraViaService provideRenraViaService(AlertsModule module, CreditFileAlertAppService appService) {
      return (RenraViaService)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRenraViaUseCase(appService));
   }
}
