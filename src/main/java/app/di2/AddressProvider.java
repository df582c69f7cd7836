/*
 * Returns the Fetcher that DomainModule.provideReportDataSource builds from the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.Fetcher;

public abstract class AddressProvider implements dagger.internal.Factory {

    public static Fetcher provide(DomainModule instance, AppComponent appComponent) {
        // Fails with NullPointerException rather than returning null.
        return (Fetcher) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideReportDataSource(appComponent));
    }
}
