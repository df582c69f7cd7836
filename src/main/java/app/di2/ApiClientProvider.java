package app.di2;

import app.resources2.AppComponentInjector;

public abstract class ApiClientProvider implements kv.e_2 {

    /**
     * Through NetworkModule.provideApiClient, every call constructs a fresh
     * AppComponentInjectorImpl.
     */
    public static AppComponentInjector provide(NetworkModule instance) {
        return (AppComponentInjector) kv.d_2.c(
                instance.provideApiClient());
    }
}
