/*
 * Creates a UrlInterceptor through SessionModule.provideUrlInterceptor from the feature-enabled
 * use case.
 */
package app.di2;

import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl;
import app.config.UrlInterceptor;

public abstract class FeatureEnabledProvider implements dagger.internal.Factory {

    public static UrlInterceptor provide(SessionModule instance,
            IsFeatureEnabledUseCaseImpl isFeatureEnabledUseCase) {
        // PermissionGateProvider takes a UrlInterceptor argument; a null result here throws
        // NullPointerException.
        return (UrlInterceptor) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideUrlInterceptor(isFeatureEnabledUseCase));
    }
}
