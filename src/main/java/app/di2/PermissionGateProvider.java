package app.di2;

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import app.config.UrlInterceptor;
import app.deeplink.DeepLinkProvider;
import app.deeplink.SessionCache;

public abstract class PermissionGateProvider implements kv.e_2 {

    /**
     * DeepLinkProvider needs a UrlInterceptor, a SessionCache and a FeatureFlagRepository.
     * provideSessionManager takes them in this exact order.
     */
    public static DeepLinkProvider provide(SessionModule instance,
            UrlInterceptor urlInterceptor, SessionCache sessionCache,
            FeatureFlagRepository featureFlagRepository) {
        return (DeepLinkProvider) kv.d_2.c(
                instance.provideSessionManager(urlInterceptor, sessionCache, featureFlagRepository));
    }
}
