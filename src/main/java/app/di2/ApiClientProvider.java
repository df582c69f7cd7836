/*
 * Asks NetworkModule.provideApiClient for an AppComponentInjector and takes no other dependencies.
 */
package app.di2;

import app.resources2.AppComponentInjector;

public abstract class ApiClientProvider implements dagger.internal.Factory {

    public static AppComponentInjector provide(NetworkModule instance) {
        // Null from the module throws NullPointerException.
        return (AppComponentInjector) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideApiClient());
    }
}
