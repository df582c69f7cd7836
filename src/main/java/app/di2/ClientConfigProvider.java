/*
 * Passes ClientConfigModule's DashboardCacheAppService through a null check, which throws
 * NullPointerException on null.
 */
package app.di2;

import app.dashboard.DashboardCacheAppService;

public abstract class ClientConfigProvider implements dagger.internal.Factory {

    public static DashboardCacheAppService provide(ClientConfigModule instance) {
        return (DashboardCacheAppService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClientConfig());
    }
}
