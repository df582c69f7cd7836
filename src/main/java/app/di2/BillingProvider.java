/*
 * Returns the Querier that ContentModule.provideContentService builds from the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.Querier;

public abstract class BillingProvider implements dagger.internal.Factory {

    public static Querier provide(ContentModule instance, AppComponent appComponent) {
        // Throws NullPointerException instead of returning a null Querier.
        return (Querier) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideContentService(appComponent));
    }
}
