/*
 * Supplies Dagger with a CreditFileAlertAppService taken from AlertsModule, given the module
 * instance and the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.renravia.CreditFileAlertAppService;

public abstract class AccountProvider implements dagger.internal.Factory {

    /**
     * CreditFileAlertAppService is built by AlertsModule.provideRenraViaService from the
     * app component.
     */
    public static CreditFileAlertAppService provide(AlertsModule instance, AppComponent appComponent) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null; the cast narrows the checked value back to the declared
        // type.
        return (CreditFileAlertAppService) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideRenraViaService(appComponent));
    }
}
