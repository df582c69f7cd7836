package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.renravia.CreditFileAlertAppService;

public abstract class AccountProvider implements kv.e_2 {

    /**
     * CreditFileAlertAppService is built by AlertsModule.provideRenraViaService from the
     * app component.
     */
    public static CreditFileAlertAppService provide(AlertsModule instance, AppComponent appComponent) {
        return (CreditFileAlertAppService) kv.d_2.c(
                instance.provideRenraViaService(appComponent));
    }
}
