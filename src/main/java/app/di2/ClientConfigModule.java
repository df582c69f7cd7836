/*
 * Builds a fresh ItemStore on each call to provideClientConfig, typed as DashboardCacheAppService.
 */
package app.di2;

import app.dashboard.DashboardCacheAppService;
import app.dashboard.ItemStore;

public final class ClientConfigModule {

    public final DashboardCacheAppService provideClientConfig() {
        return new ItemStore();
    }
}
