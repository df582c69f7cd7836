package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.Lookup;

public abstract class PreferencesProvider implements kv.e_2 {

    /**
     * Lookup is obtained through provideStorage on the given DomainModule.
     */
    public static Lookup provide(DomainModule instance, AppComponent appComponent) {
        return (Lookup) kv.d_2.c(
                instance.provideStorage(appComponent));
    }
}
