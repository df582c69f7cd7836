/*
 * Sets up deep-link session handling. It provides a SharedPreferences-backed SessionCache and two
 * interceptors, UrlInterceptorImpl and FeatureFlagInterceptorImpl, both driven by
 * IsFeatureEnabledUseCaseImpl. DeepLinkProviderImpl joins the cache, the URL interceptor and the
 * FeatureFlagRepository. The cache and URL interceptor must be built before provideSessionManager,
 * while the IdentityProvider from provideFeatureFlagInterceptor is not one of its inputs.
 */
package app.di2

import android.content.Context
import app.config.UrlInterceptor
import app.config.UrlInterceptorImpl
import app.deeplink.DeepLinkProvider
import app.deeplink.DeepLinkProviderImpl
import app.deeplink.SessionCache
import app.deeplink.SessionCacheImpl
import app.identity.FeatureFlagInterceptorImpl
import app.identity.IdentityProvider
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl

class SessionModule {

    fun provideSessionCache(context: Context): SessionCache {
        val sharedPreferences = context.getSharedPreferences(
            "", Context.MODE_PRIVATE
        )
        return SessionCacheImpl(sharedPreferences!!)
    }

    fun provideUrlInterceptor(isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl): UrlInterceptor {
        return UrlInterceptorImpl(isFeatureEnabledUseCase)
    }

    fun provideFeatureFlagInterceptor(isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl): IdentityProvider {
        return FeatureFlagInterceptorImpl(isFeatureEnabledUseCase)
    }

    fun provideSessionManager(
        urlInterceptor: UrlInterceptor,
        sessionCache: SessionCache,
        featureFlagRepository: FeatureFlagRepository
    ): DeepLinkProvider {
        // DeepLinkProviderImpl takes the cache first and the interceptor second, the reverse of
        // this method's parameter order.
        return DeepLinkProviderImpl(
            sessionCache,
            urlInterceptor,
            featureFlagRepository
        )
    }

}
