/*
 * Returns the ErrorLogger from StorageModule.provideConfigStore, which hands back a shared
 * INSTANCE, after a null check.
 */
package app.di2;

import app.logging.ErrorLogger;

public abstract class ConfigStoreProvider implements dagger.internal.Factory {

    public static ErrorLogger provide(StorageModule instance) {
        return (ErrorLogger) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideConfigStore());
    }
}
