/*
 * Constructs a new AppComponentInjectorImpl on each call to provideApiClient.
 */
package app.di2;

import app.resources2.AppComponentInjector;
import resources2.AppComponentInjectorImpl;

public final class NetworkModule {

    public final AppComponentInjector provideApiClient() {
        return new AppComponentInjectorImpl();
    }
}
