/*
 * Builds an IdentityProvider through SessionModule.provideFeatureFlagInterceptor from the
 * feature-enabled use case.
 */
package app.di2;

import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl;
import app.identity.IdentityProvider;

public abstract class ExperimentGateProvider implements dagger.internal.Factory {

    public static IdentityProvider provide(SessionModule instance, IsFeatureEnabledUseCaseImpl isFeatureEnabledUseCase) {
        // The use case passes through unchanged; null from the module throws NullPointerException.
        return (IdentityProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideFeatureFlagInterceptor(isFeatureEnabledUseCase));
    }
}
