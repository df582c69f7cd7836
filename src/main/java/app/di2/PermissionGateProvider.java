/*
 * Builds a DeepLinkProvider through SessionModule.provideSessionManager from a UrlInterceptor, a
 * SessionCache and the FeatureFlagRepository.
 */
package app.di2;

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import app.config.UrlInterceptor;
import app.deeplink.DeepLinkProvider;
import app.deeplink.SessionCache;

public abstract class PermissionGateProvider implements dagger.internal.Factory {

    public static DeepLinkProvider provide(SessionModule instance,
            UrlInterceptor urlInterceptor, SessionCache sessionCache,
            FeatureFlagRepository featureFlagRepository) {
        // These inputs are the types that FeatureEnabledProvider, PermissionProvider and
        // FeatureFlagRepositoryProvider return; a null module result throws NullPointerException.
        return (DeepLinkProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSessionManager(urlInterceptor, sessionCache, featureFlagRepository));
    }
}
