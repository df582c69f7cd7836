/*
 * Builds a ConfigAppService through ConfigModule.provideConfigAppService from the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.config.ConfigAppService;

public abstract class SettingsProvider implements dagger.internal.Factory {

    public static ConfigAppService provide(ConfigModule instance,
            AppComponent appComponent) {
        // ListingProvider takes a ConfigAppService argument; null here throws
        // NullPointerException.
        return (ConfigAppService) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideConfigAppService(appComponent));
    }
}
