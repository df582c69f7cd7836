package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.Querier;

public abstract class BillingProvider implements kv.e_2 {

    /**
     * Querier is obtained from ContentModule.provideContentService with the app component.
     */
    public static Querier provide(ContentModule instance, AppComponent appComponent) {
        return (Querier) kv.d_2.c(
                instance.provideContentService(appComponent));
    }
}
