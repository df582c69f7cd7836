package app.di2;

import logging.ErrorLogger;

public abstract class ConfigStoreProvider implements kv.e_2 {

    /**
     * StorageModule.provideConfigStore supplies the sink's shared INSTANCE, not a new object.
     */
    public static ErrorLogger provide(StorageModule instance) {
        return (ErrorLogger) kv.d_2.c(
                instance.provideConfigStore());
    }
}
