/*
 * Supplies an existing singleton INSTANCE, typed as ErrorLogger, from provideConfigStore.
 */
package app.di2;

import app.logging.ErrorLogger;
import app.resources2.BrazeEventsSink;

public final class StorageModule {

    public final ErrorLogger provideConfigStore() {
        return BrazeEventsSink.INSTANCE;
    }
}
