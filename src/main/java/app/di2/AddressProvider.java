package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.Fetcher;

public abstract class AddressProvider implements kv.e_2 {

    /**
     * Fetcher comes from provideReportDataSource and needs only the app component.
     */
    public static Fetcher provide(DomainModule instance, AppComponent appComponent) {
        return (Fetcher) kv.d_2.c(
                instance.provideReportDataSource(appComponent));
    }
}
