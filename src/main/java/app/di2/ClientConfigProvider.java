package app.di2;

import app.dashboard.DashboardCacheAppService;

public abstract class ClientConfigProvider implements kv.e_2 {

    /**
     * Each call reaches ClientConfigModule.provideClientConfig, which constructs a new ItemStore.
     */
    public static DashboardCacheAppService provide(ClientConfigModule instance) {
        return (DashboardCacheAppService) kv.d_2.c(instance.provideClientConfig());
    }
}
