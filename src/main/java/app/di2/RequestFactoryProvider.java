/*
 * Builds an EnvironmentSelector via AppServiceModule.provideAppService from the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.platform.EnvironmentSelector;

public abstract class RequestFactoryProvider implements dagger.internal.Factory {

    public static EnvironmentSelector provide(AppServiceModule instance,
            AppComponent appComponent) {
        // A null module result throws NullPointerException before the cast.
        return (EnvironmentSelector) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideAppService(appComponent));
    }
}
