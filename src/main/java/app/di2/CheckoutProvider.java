package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.dashboard2.CreditReportRepository;
import app.dashboard2.TopProductsProvider;

public abstract class CheckoutProvider implements kv.e_2 {

    /**
     * TopProductsProvider needs both the repository and the component.
     * provideCreditReportLocalStore takes the repository first.
     */
    public static TopProductsProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository, AppComponent appComponent) {
        return (TopProductsProvider) kv.d_2.c(
                instance.provideCreditReportLocalStore(creditReportRepository, appComponent));
    }
}
