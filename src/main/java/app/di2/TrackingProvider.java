/*
 * Builds a FeatureFlagUpdater through UseCaseModule.provideDashboardCacheUseCase from the
 * FeatureFlagRepository, a DashboardCacheAppService and an IO dispatcher.
 */
package app.di2;

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import app.dashboard.DashboardCacheAppService;
import app.state2.FeatureFlagUpdater;

public abstract class TrackingProvider implements dagger.internal.Factory {

    public static FeatureFlagUpdater provide(UseCaseModule instance,
            FeatureFlagRepository featureFlagRepository, DashboardCacheAppService dashboardCacheAppService,
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // The cache service is the type ClientConfigProvider returns; the three arguments keep
        // their order, and a null module result throws NullPointerException.
        return (FeatureFlagUpdater) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDashboardCacheUseCase(featureFlagRepository, dashboardCacheAppService,
                        ioDispatcher));
    }
}
