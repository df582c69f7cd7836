/*
 * Returns the Lookup that DomainModule.provideStorage builds from the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.Lookup;

public abstract class PreferencesProvider implements dagger.internal.Factory {

    public static Lookup provide(DomainModule instance, AppComponent appComponent) {
        // A null module result throws NullPointerException.
        return (Lookup) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideStorage(appComponent));
    }
}
