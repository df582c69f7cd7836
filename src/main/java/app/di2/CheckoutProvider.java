/*
 * Builds a TopProductsProvider via CreditReportModule.provideCreditReportLocalStore from the
 * CreditReportRepository and the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.dashboard2.CreditReportRepository;
import app.dashboard2.TopProductsProvider;

public abstract class CheckoutProvider implements dagger.internal.Factory {

    public static TopProductsProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository, AppComponent appComponent) {
        // The repository goes first and the component second, matching the module method; a null
        // result throws NullPointerException.
        return (TopProductsProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportLocalStore(creditReportRepository, appComponent));
    }
}
